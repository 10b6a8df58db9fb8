/*
 * ButterKnife binding that assigns the badge container and button by id. It also attaches a
 * debouncing click listener to the root view that calls BadgeButton.onContainerClick.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class BadgeButton_ViewBinding extends BaseRelativeLayout_ViewBinding {
    private BadgeButton target;

    private View clickView;

    public BadgeButton_ViewBinding(final BadgeButton target, View clickView) {
        super(target, clickView);

        this.target = target;
        target.containerMain = Utils.findRequiredViewAsType(clickView, R.id.container_main_badge, "field 'containerMain'", ViewGroup.class);
        target.btnMain = Utils.findRequiredViewAsType(clickView, R.id.btn_main_badge, "field 'btnMain'", Button.class);

        this.clickView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContainerClick(view);
            }
        });
    }
}
