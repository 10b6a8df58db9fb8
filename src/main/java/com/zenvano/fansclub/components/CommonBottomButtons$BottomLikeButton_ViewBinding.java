/*
 * Calls the BottomButton1_ViewBinding constructor first, then forwards debounced clicks on the
 * whole like button to BottomLikeButton.onClick.
 */
package com.zenvano.fansclub.components;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class CommonBottomButtons$BottomLikeButton_ViewBinding extends BottomButton1_ViewBinding {
    private CommonBottomButtons.BottomLikeButton target;

    private View sourceView;

    public CommonBottomButtons$BottomLikeButton_ViewBinding(final CommonBottomButtons.BottomLikeButton target, View source) {
        super(target, source);

        this.target = target;

        sourceView = source;
        // A quick repeated tap is dropped by the debouncing listener, so one tap sends one like
        // request.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
