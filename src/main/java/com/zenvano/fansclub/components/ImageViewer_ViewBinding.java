/*
 * Binds an ImageViewer's pager field after the base linear-layout binding has done its part, and
 * adds no unbind step of its own.
 */
package com.zenvano.fansclub.components;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class ImageViewer_ViewBinding extends BaseLinearLayout_ViewBinding {
    private ImageViewer target;

    public ImageViewer_ViewBinding(ImageViewer target, View source) {
        super(target, source);
        this.target = target;
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }
}
