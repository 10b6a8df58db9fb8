/*
 * Joins header, content and footer sections into one RecyclerView list, laid end to end. A list
 * position is turned into a position within its section by subtracting the counts of the sections
 * before it. View types are shifted by a fixed offset per section, so onCreateViewHolder can tell
 * from the type alone which section to ask. Type and bind calls query the section counts again
 * each time, while the cached fields are refreshed only by getItemCount, which the insert
 * notifications call before working out a position.
 */
package com.zenvano.android.infra.ui.components;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

/**
 * Adapter made of three sections, header rows, content rows and footer rows, each with its own
 * positions from 0 and its own view types below VIEW_TYPE_RANGE.
 */
public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Each section's own view types must lie between 0 and 999 because onCreateViewHolder decodes
     * types by range. For example, a header type of 1000 would reach onCreateFooterItemViewHolder
     * as type 0.
     */
    private static final int VIEW_TYPE_RANGE = 1000;
    private static final int FOOTER_VIEW_TYPE_OFFSET = VIEW_TYPE_RANGE;
    /**
     * For example, content type 3 becomes 2003 and footer type 3 becomes 1003, while header types
     * are left unchanged.
     */
    private static final int CONTENT_VIEW_TYPE_OFFSET = 2 * VIEW_TYPE_RANGE;

    /**
     * The section sizes as of the last getItemCount(), the last count RecyclerView was given.
     */
    protected int headerItemCount;
    protected int contentItemCount;
    protected int footerItemCount;

    protected abstract int getHeaderItemCount();

    protected abstract int getHeaderItemViewType(int position);

    protected abstract ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Does nothing by default, so header rows whose views are fixed need no binding.
     */
    protected void onBindHeaderItemViewHolder(ViewHolder holder, int position) {
    }

    protected abstract int getContentItemCount();

    protected abstract int getContentItemViewType(int position);

    protected abstract ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindContentItemViewHolder(ViewHolder holder, int position);

    protected abstract int getFooterItemCount();

    protected abstract int getFooterItemViewType(int position);

    protected abstract ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType);

    protected void onBindFooterItemViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this to learn the size, so it is also where the cached section sizes
        // are refreshed.
        headerItemCount = getHeaderItemCount();
        contentItemCount = getContentItemCount();
        footerItemCount = getFooterItemCount();
        return headerItemCount + contentItemCount + footerItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderItemCount();
        int contents = getContentItemCount();
        if (position < headers) {
            return getHeaderItemViewType(position);
        }
        if (position < headers + contents) {
            // For example, with 2 headers and 5 content rows, position 4 is content position 2 and
            // reports 2000 plus its type.
            return CONTENT_VIEW_TYPE_OFFSET + getContentItemViewType(position - headers);
        }
        // Continuing that example, position 8 is footer position 1.
        return FOOTER_VIEW_TYPE_OFFSET + getFooterItemViewType(position - headers - contents);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The highest offset is tested first, so each range excludes the ones above it.
        if (viewType >= CONTENT_VIEW_TYPE_OFFSET) {
            return onCreateContentItemViewHolder(parent, viewType - CONTENT_VIEW_TYPE_OFFSET);
        }
        if (viewType >= FOOTER_VIEW_TYPE_OFFSET) {
            return onCreateFooterItemViewHolder(parent, viewType - FOOTER_VIEW_TYPE_OFFSET);
        }
        return onCreateHeaderItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int headers = getHeaderItemCount();
        int contents = getContentItemCount();
        if (position < headers) {
            onBindHeaderItemViewHolder(holder, position);
        } else if (position < headers + contents) {
            onBindContentItemViewHolder(holder, position - headers);
        } else {
            onBindFooterItemViewHolder(holder, position - headers - contents);
        }
    }

    /**
     * The insert notifications first refresh the cached counts, so they include the new row.
     */
    protected final void notifyFirstHeaderItemInserted() {
        getItemCount();
        notifyItemInserted(0);
    }

    protected final void notifyFooterItemInserted(int position) {
        getItemCount();
        // For example, with 2 headers and 5 content rows, footer position 1 is reported as list
        // position 8.
        notifyItemInserted(headerItemCount + contentItemCount + position);
    }
}
