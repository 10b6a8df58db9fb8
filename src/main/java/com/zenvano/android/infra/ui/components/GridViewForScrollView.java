/*
 * Grid view meant to sit inside a scroll view: it refuses focus and measures to its full content
 * height so the outer view does the scrolling.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context) {
        super(context);
        setFocusable(false);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);
    }

    /**
     * The shift keeps the very large AT_MOST size within the bits MeasureSpec leaves after its
     * mode bits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // to disable inner scrolling.
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
        );
    }
}
