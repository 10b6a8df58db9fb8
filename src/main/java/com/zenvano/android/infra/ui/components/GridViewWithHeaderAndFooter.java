/*
 * Lets a GridView show header rows above its content and footer rows below it by putting a
 * WrapperAdapter between the grid and the caller's adapter. Every position the wrapper reports is
 * worked out on demand from three things: the header list, the footer list and the current column
 * count. Each fixed row takes one whole row of cells. Its FixedRow sits in the first cell and
 * measures itself to the grid's full inner width, and the other cells of that row are
 * Placeholders. Adding a row, or a change in column count seen in onMeasure, calls
 * notifyDataSetChanged so the grid lays out the cells again.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with full-width header and footer rows. Its adapter is wrapped in a WrapperAdapter that
 * gives each such row its first cell and fills the rest of the row, and the last content row, with
 * empty placeholder cells.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    /**
     * Rows keep the order they were added in. locate numbers header rows from 0 and continues with
     * the footer rows, and fixedRow maps those numbers back into these two lists.
     */
    private final List<FixedRow> headers = new ArrayList<>();
    private final List<FixedRow> footers = new ArrayList<>();
    /**
     * Starts at 0. The first measure that reports a different column count stores it and re-lays
     * the cells.
     */
    private int measuredColumns;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * If this runs before setAdapter, notifyRowsChanged does nothing and the wrapper counts the
     * row when it is first asked. data is what getItem returns for the row's first cell, and
     * isSelectable decides whether that cell is enabled.
     */
    public void addHeaderView(View view, Object data, boolean isSelectable) {
        headers.add(new FixedRow(view, data, isSelectable));
        notifyRowsChanged();
    }

    public void addFooterView(View view, Object data, boolean isSelectable) {
        footers.add(new FixedRow(view, data, isSelectable));
        notifyRowsChanged();
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    public int getFooterViewCount() {
        return footers.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed through unwrapped, so getAdapter is then not a WrapperAdapter
        // and notifyRowsChanged skips it. Callers reach their own adapter through
        // getWrappedAdapter.
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    /**
     * The cell positions depend on the column count, which is known only once measured.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Positions depend on the column count. For example, going from 3 to 4 columns makes every
        // fixed row 4 cells long, so every position after the first header moves.
        if (getNumColumns() != measuredColumns) {
            measuredColumns = getNumColumns();
            notifyRowsChanged();
        }
    }

    private void notifyRowsChanged() {
        if (getAdapter() instanceof WrapperAdapter) {
            ((WrapperAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    // A header or footer view in a cell as wide as the grid.
    private final class FixedRow extends FrameLayout {
        final Object data;
        final boolean isSelectable;

        FixedRow(View view, Object data, boolean isSelectable) {
            super(view.getContext());
            addView(view);
            this.data = data;
            this.isSelectable = isSelectable;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the cell width the grid offers and takes the grid's inner width instead. For
            // example, a grid 1080 px wide with 16 px padding on each side gives 1048 px, so the
            // view spreads across the placeholder cells to its right. Before the grid has a width,
            // the offered spec is kept.
            GridView grid = GridViewWithHeaderAndFooter.this;
            int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
            super.onMeasure(width > 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : widthMeasureSpec, heightMeasureSpec);
        }
    }

    // An empty cell as high as the cell on its left, so its row keeps that height.
    private static final class Placeholder extends View {
        Placeholder(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup parent = (ViewGroup) getParent();
            // The left neighbour is the previous child of the same parent. For the parent's first
            // child this asks for index -1, which getChildAt answers with null, so the height
            // becomes 0, as it does with no parent.
            View left = parent == null ? null : parent.getChildAt(parent.indexOfChild(this) - 1);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    left == null ? 0 : left.getMeasuredHeight());
        }
    }

    /**
     * Cell layout, in order: headers.size() × columns cells, then the content count padded up to
     * whole rows, then footers.size() × columns cells.
     */
    public class WrapperAdapter extends BaseAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;

        WrapperAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        private int columns() {
            // Kept at least 1 so the divisions and remainders below never divide by zero.
            return Math.max(getNumColumns(), 1);
        }

        // Content rows are padded to whole rows, so footers start on a row of their own.
        private int paddedContentCount() {
            // Rounds up to a multiple of the column count. For example, 7 items in 3 columns gives
            // (7 + 2) / 3 × 3 = 9, and 0 items gives 0.
            return (adapter.getCount() + columns() - 1) / columns() * columns();
        }

        /**
         * The content index of a position; -1 for a placeholder cell; -2 - r for the first cell of
         * fixed row r, counting header rows, then footer rows.
         */
        private int locate(int position) {
            // Example with 2 header rows, 3 columns, 7 items and 1 footer, so headerCells = 6.
            // Position 3 gives 3 % 3 == 0 and returns -3, header row 1. Position 4 returns -1.
            // Position 13 becomes 7, which is past the content but below 9, so it returns -1.
            int headerCells = headers.size() * columns();
            if (position >= headerCells) {
                position -= headerCells;
                if (position < adapter.getCount()) {
                    return position;
                }
                if (position < paddedContentCount()) {
                    return -1;
                }
                // Footer positions are shifted to follow the header cells so fixed rows keep
                // counting from headers.size(). Continuing the example, position 15 becomes 9 - 9
                // + 6 = 6 and returns -4, which is footer 0.
                position = position - paddedContentCount() + headerCells;
            }
            return position % columns() == 0 ? -2 - position / columns() : -1;
        }

        private FixedRow fixedRow(int located) {
            // Undoes the -2 - r encoding. For example, -4 gives row 2, which with 2 headers is
            // footers[0].
            int row = -2 - located;
            return row < headers.size() ? headers.get(row) : footers.get(row - headers.size());
        }

        @Override
        public int getCount() {
            // Continuing the example: (2 + 1) × 3 + 9 = 18 cells.
            return (headers.size() + footers.size()) * columns() + paddedContentCount();
        }

        @Override
        public Object getItem(int position) {
            int located = locate(position);
            // A placeholder gives null, and a fixed row gives its data only through its first
            // cell.
            return located >= 0 ? adapter.getItem(located)
                    : located == -1 ? null : fixedRow(located).data;
        }

        @Override
        public long getItemId(int position) {
            int located = locate(position);
            // Every cell that does not come from the wrapped adapter has id -1.
            return located >= 0 ? adapter.getItemId(located) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Placeholders are never enabled, so this must be false for the grid to ask isEnabled
            // position by position.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int located = locate(position);
            // A fixed row can be enabled only in its first cell, and only when it was added as
            // selectable.
            return located >= 0 ? adapter.isEnabled(located)
                    : located != -1 && fixedRow(located).isSelectable;
        }

        @Override
        public int getViewTypeCount() {
            // The wrapped adapter's types run from 0 to its count minus 1, so the extra type,
            // numbered with that count, belongs only to placeholders.
            return adapter.getViewTypeCount() + 1;
        }

        // Fixed rows are never recycled; IGNORE has the grid reattach them or remove them fully.
        @Override
        public int getItemViewType(int position) {
            int located = locate(position);
            return located >= 0 ? adapter.getItemViewType(located)
                    : located == -1 ? adapter.getViewTypeCount() : ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int located = locate(position);
            if (located >= 0) {
                return adapter.getView(located, convertView, parent);
            }
            if (located == -1) {
                // A recycled view of the placeholder type is always a Placeholder. forceLayout
                // makes it measure again against its new left neighbour's height.
                if (convertView != null) {
                    convertView.forceLayout();
                    return convertView;
                }
                return new Placeholder(parent.getContext());
            }
            // The same FixedRow instance is returned every time, and convertView is ignored.
            return fixedRow(located);
        }

        // The grid's observer also hears the wrapped adapter's changes.
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
