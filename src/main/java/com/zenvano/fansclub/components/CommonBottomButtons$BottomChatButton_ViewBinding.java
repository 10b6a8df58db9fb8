/*
 * Calls the BottomButton1_ViewBinding constructor first, then makes the whole chat button
 * clickable, forwarding debounced clicks to BottomChatButton.onClick.
 */
package com.zenvano.fansclub.components;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class CommonBottomButtons$BottomChatButton_ViewBinding extends BottomButton1_ViewBinding {
    private CommonBottomButtons.BottomChatButton target;

    private View sourceView;

    public CommonBottomButtons$BottomChatButton_ViewBinding(final CommonBottomButtons.BottomChatButton target, View source) {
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
