/*
 * Calls the BottomButton1_ViewBinding constructor first, then forwards debounced clicks on the
 * whole comment button to BottomCommentButton.onClick.
 */
package com.zenvano.fansclub.components;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class CommonBottomButtons$BottomCommentButton_ViewBinding extends BottomButton1_ViewBinding {
    private CommonBottomButtons.BottomCommentButton target;

    private View sourceView;

    public CommonBottomButtons$BottomCommentButton_ViewBinding(final CommonBottomButtons.BottomCommentButton target, View source) {
        super(target, source);

        this.target = target;

        sourceView = source;
        // The listener is set on source, the bound button itself, not on a child view.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
