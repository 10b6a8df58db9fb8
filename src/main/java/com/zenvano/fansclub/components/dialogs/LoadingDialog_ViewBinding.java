/*
 * Binds the message label of LoadingDialog, and unbind nulls it, throwing if the bindings were
 * already cleared.
 */
package com.zenvano.fansclub.components.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class LoadingDialog_ViewBinding implements Unbinder {

    private LoadingDialog target;

    public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
        // Also serves as the bound flag that unbind checks and clears.
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LoadingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textTitle = null;
    }
}
