/*
 * Narrows the scroll check to the first GridView found in this layout's tree, so a pull starts a
 * refresh only once that grid cannot scroll further up.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.widget.GridView;
import android.util.AttributeSet;

/**
 * RefreshableLayout that starts a refresh only when its GridView, which may sit deeper than the
 * direct child, is scrolled to the top.
 */
public class RefreshableLayoutForGridView extends RefreshableLayout {

    public RefreshableLayoutForGridView(Context context) {
        super(context);
    }

    public RefreshableLayoutForGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        return canChildScrollUp(GridView.class);
    }
}
