/*
 * Binds BaseEditorDialog's title, Cancel button and OK button, and wires debounced clicks to
 * onCancelClick and onOkClick. unbind reverses these steps, nulling the dialog's fields and
 * detaching both listeners. Subclass bindings extend this class to add their own fields.
 */
package com.zenvano.fansclub.components.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class BaseEditorDialog_ViewBinding implements Unbinder {

    /**
     * Also serves as the bound flag, non-null from construction until unbind.
     */
    private BaseEditorDialog target;
    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View okView;
    private View cancelView;

    public BaseEditorDialog_ViewBinding(final BaseEditorDialog target, View source) {
        this.target = target;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'",
                TextView.class
        );
        // The description string names the field and method in the exception thrown when the view
        // is missing.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        cancelView = view;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOkClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        okView = view;
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOkClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BaseEditorDialog target = this.target;
        if (target == null) {
            // A second unbind throws instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textTitle = null;
        target.btnCancel = null;
        target.btnOk = null;

        // The anonymous listeners capture the dialog, so detaching them stops the views from
        // holding on to it.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
