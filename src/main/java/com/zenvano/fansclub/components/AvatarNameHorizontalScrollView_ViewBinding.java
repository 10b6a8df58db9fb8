/*
 * ButterKnife binding that assigns the scroll view's item container by id and clears it again on
 * unbind.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class AvatarNameHorizontalScrollView_ViewBinding implements Unbinder {
    private AvatarNameHorizontalScrollView target;

    public AvatarNameHorizontalScrollView_ViewBinding(AvatarNameHorizontalScrollView target, View source) {
        this.target = target;

        target.containerItems = Utils.findRequiredViewAsType(source, R.id.container_items, "field 'containerItems'", ViewGroup.class);
    }

    /**
     * unbind nulls the target first, so a second call throws IllegalStateException rather than
     * clearing fields twice.
     */
    @Override
    public void unbind() {
        AvatarNameHorizontalScrollView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.containerItems = null;
    }
}
