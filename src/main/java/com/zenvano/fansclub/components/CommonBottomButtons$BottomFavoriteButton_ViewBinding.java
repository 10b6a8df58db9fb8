/*
 * Calls the BottomButton1_ViewBinding constructor first, then forwards debounced clicks on the
 * whole favorite button to BottomFavoriteButton.onClick.
 */
package com.zenvano.fansclub.components;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class CommonBottomButtons$BottomFavoriteButton_ViewBinding extends BottomButton1_ViewBinding {
    private CommonBottomButtons.BottomFavoriteButton target;

    private View sourceView;

    public CommonBottomButtons$BottomFavoriteButton_ViewBinding(final CommonBottomButtons.BottomFavoriteButton target, View source) {
        super(target, source);

        this.target = target;

        sourceView = source;
        // A quick repeated tap is dropped by the debouncing listener, so one tap flips the
        // favorite state once.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
