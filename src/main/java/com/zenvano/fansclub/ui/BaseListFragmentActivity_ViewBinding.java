/*
 * Sets BaseListFragmentActivity's fragment container from the source view and clears it in unbind;
 * calling unbind a second time throws.
 */
package com.zenvano.fansclub.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class BaseListFragmentActivity_ViewBinding implements Unbinder {
    private BaseListFragmentActivity target;

    public BaseListFragmentActivity_ViewBinding(BaseListFragmentActivity target, View source) {
        this.target = target;

        // This lookup is required, so binding throws when the layout lacks container_fragment, the
        // view that onStart adds the main fragment into.
        target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment,
                "field 'containerFragment'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        BaseListFragmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerFragment = null;
    }
}
