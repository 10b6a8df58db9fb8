/*
 * Binds edit_amount and attaches a TextWatcher that forwards each onTextChanged to
 * onAmountChanged. unbind removes that same watcher and clears the field.
 */
package com.zenvano.fansclub.components.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class GiveFlowerDialog_ViewBinding implements Unbinder {

    private GiveFlowerDialog target;
    private View editView;
    /**
     * Kept so that unbind can remove exactly the watcher that was added.
     */
    private TextWatcher textWatcher;

    public GiveFlowerDialog_ViewBinding(final GiveFlowerDialog target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.edit_amount,
                "field 'editAmount' and method 'onAmountChanged'"
        );
        target.editAmount = Utils.castView(view, R.id.edit_amount, "field 'editAmount'",
                EditText.class
        );
        editView = view;
        // Only onTextChanged forwards anything, and the other two callbacks are empty.
        textWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                target.onAmountChanged(sequence, start, before, count);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
    }

    @Override
    public void unbind() {
        GiveFlowerDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editAmount = null;

        ((TextView) editView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        editView = null;
    }
}
