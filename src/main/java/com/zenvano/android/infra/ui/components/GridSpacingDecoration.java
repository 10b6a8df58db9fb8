/*
 * An item decoration for grids. It skips views without an adapter position and the non-content
 * rows of a LoadMoreAdapter. For the rest, it reads the span count and the cell's span index,
 * splits the column spacing between neighbouring cells and adds the full spacing under each cell.
 */
package com.zenvano.android.infra.ui.components;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the same spacing between the columns and under the rows of a grid's content cells; the
 * header, footer and indicator rows of an EndlessRecyclerView get none.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int pixels;

    public GridSpacingDecoration(int pixels) {
        this.pixels = pixels;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // NO_POSITION is returned for a view no longer bound to the adapter, for example one that
        // is being removed.
        if (position == RecyclerView.NO_POSITION
                || adapter instanceof EndlessRecyclerView.LoadMoreAdapter
                && !((EndlessRecyclerView.LoadMoreAdapter) adapter).isContentPosition(position)) {
            return;
        }

        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager is treated as a single column, so the cell gets left 0, right 0
        // and only bottom spacing.
        int spanCount = lm instanceof GridLayoutManager
                ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int column = view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                ? ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() : 0;
        // Each cell gives up a share of the gaps, so every gap between two columns is pixels wide
        // and all cells keep the same width. With 3 columns and 30 pixels: 0+20, 10+10, 20+0.
        outRect.left = column * pixels / spanCount;
        outRect.right = pixels - (column + 1) * pixels / spanCount;
        // Every content row, the last one included, gets spacing below it.
        outRect.bottom = pixels;
    }
}
