/*
 * Fills the three view fields of BaseIdolTagSelectionActivity from the inflated layout and nulls
 * them again on unbind.
 */
package com.zenvano.fansclub.ui.idol_selection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;

public class BaseIdolTagSelectionActivity_ViewBinding implements Unbinder {
    private BaseIdolTagSelectionActivity target;

    public BaseIdolTagSelectionActivity_ViewBinding(BaseIdolTagSelectionActivity target, View source) {
        this.target = target;

        // text_search is an optional lookup, so a layout without it leaves textSearch null. The
        // two containers are required, and a missing one makes the lookup throw.
        target.textSearch = Utils.findOptionalViewAsType(source, R.id.text_search, "field 'textSearch'", TextView.class);
        target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'containerFragment'", FragmentContainer.class);
        target.containerFollowings = Utils.findRequiredViewAsType(source, R.id.container_followings, "field 'containerFollowings'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseIdolTagSelectionActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSearch = null;
        target.containerFragment = null;
        target.containerFollowings = null;
    }
}
