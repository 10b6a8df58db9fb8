/*
 * ButterKnife binding for the circle tweets fragment. It adds the required pin-tops container
 * after the base endless-list bindings of the same source view.
 */
package com.zenvano.fansclub.ui.circles;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment_ViewBinding;

/**
 * Binds the pin-tops container for the circle tweets fragment on top of the base list bindings.
 */
public class IdolTagCircleTweetsFragment_ViewBinding extends BaseEndlessRecyclerFragment_ViewBinding {
    public IdolTagCircleTweetsFragment_ViewBinding(IdolTagCircleTweetsFragment target, View source) {
        // The base bindings run first, and the container lookup throws if the layout lacks
        // R.id.container_pin_tops.
        super(target, source);
        // onCreateView uses this container right after super returns, so binding must have
        // finished by then.
        target.containerPinTops = Utils.findRequiredViewAsType(source, R.id.container_pin_tops, "field 'containerPinTops'", FragmentContainer.class);
    }
}
