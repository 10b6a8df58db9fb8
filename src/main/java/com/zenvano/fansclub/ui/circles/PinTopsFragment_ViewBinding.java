/*
 * ButterKnife binding for PinTopsFragment. The constructor assigns the ban banner and the item
 * container from the inflated view. unbind clears both fields before the base binding releases its
 * own.
 */
package com.zenvano.fansclub.ui.circles;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFragment_ViewBinding;

/**
 * Binds the ban banner and the container of pinned tweets.
 */
public class PinTopsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds the fragment from construction until unbind; null marks the binding as already
     * cleared.
     */
    private PinTopsFragment target;

    public PinTopsFragment_ViewBinding(PinTopsFragment target, View source) {
        super(target, source);
        this.target = target;
        target.viewPinTopBanInfo = Utils.findRequiredViewAsType(source, R.id.view_pin_top_ban_info, "field 'viewPinTopBanInfo'", PinTopBanInfoView.class);
        target.containerPinTopItems = Utils.findRequiredViewAsType(source, R.id.container_pin_top_items, "field 'containerPinTopItems'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PinTopsFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPinTopBanInfo = null;
        target.containerPinTopItems = null;
        // This class's fields are cleared before the base ones, the reverse of the binding order.
        super.unbind();
    }
}
