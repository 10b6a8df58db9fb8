/*
 * Calls the BottomButton1_ViewBinding constructor first, then forwards debounced clicks on the
 * whole follow button to BottomFollowButton.onClick.
 */
package com.zenvano.fansclub.components;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class CommonBottomButtons$BottomFollowButton_ViewBinding extends BottomButton1_ViewBinding {
    private CommonBottomButtons.BottomFollowButton target;

    private View sourceView;

    public CommonBottomButtons$BottomFollowButton_ViewBinding(final CommonBottomButtons.BottomFollowButton target, View source) {
        super(target, source);

        this.target = target;

        sourceView = source;
        // A quick repeated tap is dropped by the debouncing listener, so one tap sends one follow
        // request.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
