/*
 * Binds the give-away bottom button. The parent binding runs first, in the super call, then a
 * debounced click listener on the source view forwards each accepted tap to target.onClick. Both
 * the target and the source view are kept in fields.
 */
package com.zenvano.fansclub.components;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The whole button opens the give-flower dialog on click, and debouncing keeps a double tap from
 * opening two dialogs.
 */
public class CommonBottomButtons$BottomGiveAwayButton_ViewBinding extends BottomButton1_ViewBinding {
    private CommonBottomButtons.BottomGiveAwayButton target;

    private View sourceView;

    public CommonBottomButtons$BottomGiveAwayButton_ViewBinding(final CommonBottomButtons.BottomGiveAwayButton target, View source) {
        super(target, source);

        this.target = target;

        sourceView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
