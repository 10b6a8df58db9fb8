/*
 * Narrows the scroll check to the first RecyclerView found in this layout's tree, so a pull starts
 * a refresh only once that list cannot scroll further up.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RefreshableLayout that starts a refresh only when its RecyclerView, which may sit deeper than the
 * direct child, is scrolled to the top.
 */
public class RefreshableLayoutForRecyclerView extends RefreshableLayout {

    public RefreshableLayoutForRecyclerView(Context context) {
        super(context);
    }

    public RefreshableLayoutForRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        return canChildScrollUp(RecyclerView.class);
    }
}
