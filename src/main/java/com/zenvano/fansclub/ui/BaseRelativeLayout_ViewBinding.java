/*
 * Binds BaseRelativeLayout's container_main from the source view and clears it in unbind; calling
 * unbind a second time throws.
 */
package com.zenvano.fansclub.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class BaseRelativeLayout_ViewBinding implements Unbinder {
    private BaseRelativeLayout target;

    public BaseRelativeLayout_ViewBinding(BaseRelativeLayout target, View source) {
        this.target = target;

        // This lookup is optional, so containerMain is null when the layout has no container_main.
        target.containerMain = Utils.findOptionalViewAsType(source, R.id.container_main, "field 'containerMain'",
                ViewGroup.class);
    }

    @Override
    public void unbind() {
        BaseRelativeLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerMain = null;
    }
}
