/*
 * Connects CommentInputDialog to its layout. The constructor finds the edit field, counter and
 * send button, stores them in the dialog's fields, and forwards text changes to onTextChanged and
 * debounced clicks to onSendCommentClick. unbind nulls those fields, detaches both listeners and
 * can run only once, since a second call finds target null and throws.
 */
package com.zenvano.fansclub.ui.comments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.fansclub.R;

public class CommentInputDialog_ViewBinding implements Unbinder {
    private CommentInputDialog target;

    private View sendButtonView;
    private View editCommentView;
    private TextWatcher textWatcher;

    public CommentInputDialog_ViewBinding(final CommentInputDialog target, View source) {

        this.target = target;

        // The message names both the field and the method, so a layout missing edit_comment fails
        // here with a message naming what needed it.
        View view = Utils.findRequiredView(source, R.id.edit_comment, "field 'editComment' and method 'onTextChanged'");

        target.editComment = Utils.castView(view, R.id.edit_comment, "field 'editComment'", EditText.class);
        // The view and watcher are kept so unbind can remove this exact watcher later.
        editCommentView = view;
        // Only onTextChanged has a body; the other two callbacks are left empty.
        textWatcher = new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
                target.onTextChanged(sequence, start, before, count);
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);

        target.textCounter = Utils.findRequiredViewAsType(source, R.id.text_counter, "field 'textCounter'", CounterTextView.class);

        view = Utils.findRequiredView(source, R.id.btn_send_comment, "field 'btnSendComment' and method 'onSendCommentClick'");

        target.btnSendComment = Utils.castView(view, R.id.btn_send_comment, "field 'btnSendComment'", Button.class);
        sendButtonView = view;
        // Debouncing drops clicks that come before the previous one has cleared, so rapid taps do
        // not each reach onSendCommentClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onSendCommentClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CommentInputDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before anything else, so any later call to unbind fails fast.
        this.target = null;

        target.editComment = null;
        target.textCounter = null;
        target.btnSendComment = null;

        ((TextView) editCommentView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        editCommentView = null;
        // Detaching the listener stops the button from calling into a dialog that has been
        // unbound.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
