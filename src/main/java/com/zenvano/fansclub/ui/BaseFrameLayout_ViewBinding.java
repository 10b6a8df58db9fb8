/*
 * Binds and releases BaseFrameLayout's view field. The constructor looks up container_main inside
 * the given source view; unbind clears it and throws if it is called a second time.
 */
package com.zenvano.fansclub.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class BaseFrameLayout_ViewBinding implements Unbinder {
    private BaseFrameLayout target;

    public BaseFrameLayout_ViewBinding(BaseFrameLayout target, View source) {
        this.target = target;

        // This lookup is optional, so containerMain stays null when the layout has no
        // container_main.
        target.containerMain = Utils.findOptionalViewAsType(source, R.id.container_main, "field 'containerMain'",
                ViewGroup.class);
    }

    @Override
    public void unbind() {
        BaseFrameLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerMain = null;
    }
}
