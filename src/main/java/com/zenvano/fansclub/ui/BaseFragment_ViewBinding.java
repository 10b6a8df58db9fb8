/*
 * Binds BaseFragment's toolbar as an optional view, so layouts without R.id.toolbar leave it null.
 * unbind clears that field and drops the target, and a second call throws IllegalStateException.
 */
package com.zenvano.fansclub.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        target.fragmentToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'fragmentToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        BaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentToolbar = null;
    }
}
