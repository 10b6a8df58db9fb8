/*
 * Grid that asks a listener for more pages as the user scrolls, at the bottom by default or at the
 * top when loadMoreAtHead is set. setDataLoader stores the listener, adds a loading row as footer
 * or header, and installs a scroll listener. That listener calls loadMore or loadPreviousPage when
 * an end is reached, and each shows the loading row and asks for page currentPage + 1. The caller
 * reports results through onPageLoaded or onLoadComplete and hides the row with stopLoading or
 * reset. While the row shows, further requests are refused.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.ui.components.GridViewWithHeaderAndFooter;
import com.zenvano.fansclub.R;

public class EndlessGridView extends GridViewWithHeaderAndFooter {

    public interface OnLoadMoreListener {
        void onLoadMore(int pageNumber);
    }

    /**
     * Pages loaded since the last reset; 0 means none, and each request asks for currentPage + 1.
     */
    protected int currentPage;
    /**
     * Set when the last page held fewer than 20 records; blocks loadMore and loadPreviousPage
     * until reset.
     */
    protected boolean exhausted;
    /**
     * true enables only loadPreviousPage and puts the loading row in the header; false enables
     * only loadMore and uses the footer.
     */
    protected boolean loadMoreAtHead;
    protected OnLoadMoreListener dataLoader;
    /**
     * Created in setDataLoader; every method that shows, hides or tests the indicator needs it
     * set.
     */
    protected View loadingView;

    public EndlessGridView(final Context context) {
        this(context, null);
    }

    public EndlessGridView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndlessGridView(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 is the first attribute of the EndlessGridView styleable; the array is recycled
        // once the value is copied.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.EndlessGridView, 0, 0);
        this.loadMoreAtHead = a.getBoolean(0, false);
        a.recycle();

        this.currentPage = 0;
        this.exhausted = false;
        this.dataLoader = null;
    }

    /**
     * The inner progress view's visibility, not loadingView's, marks a request as in flight.
     */
    private boolean isLoadingIndicatorVisible() {
        final View progress = this.loadingView.findViewById(R.id.indicator_loading);
        return progress.getVisibility() == VISIBLE;
    }

    private void showLoadingIndicator() {
        // Showing restores the row to 40dp; hiding shrinks it to 1 pixel, so the row stays in the
        // grid.
        this.loadingView.getLayoutParams().height = ViewUtils.dpToPx(getContext(), 40.0F);
        final View progress = this.loadingView.findViewById(R.id.indicator_loading);
        progress.setVisibility(VISIBLE);
    }

    private void hideLoadingIndicator() {
        this.loadingView.getLayoutParams().height = 1;
        final View progress = this.loadingView.findViewById(R.id.indicator_loading);
        progress.setVisibility(GONE);
    }

    /**
     * Every guard must hold: tail mode, a listener, not exhausted, no request showing, and at
     * least one data item, so an empty grid never pages before its first load. The dataLoader test
     * runs before the indicator test, so loadingView is not read before setDataLoader.
     */
    public final void loadMore() {
        if (!this.loadMoreAtHead && this.dataLoader != null && !this.exhausted &&
                !isLoadingIndicatorVisible() && this.getItemCount() > 0) {
            showLoadingIndicator();
            this.dataLoader.onLoadMore(this.currentPage + 1);
        }
    }

    public final void onLoadComplete(int itemCount) {
        onPageLoaded(itemCount);
    }

    public final void loadPreviousPage() {
        if (this.loadMoreAtHead && this.dataLoader != null && !this.exhausted
                && !isLoadingIndicatorVisible() && this.getItemCount() > 0) {
            showLoadingIndicator();
            this.dataLoader.onLoadMore(this.currentPage + 1);
        }
    }

    /**
     * A page of 20 records leaves exhausted false and moves currentPage from 1 to 2; a page of 7
     * sets exhausted. The indicator is left showing, so stopLoading or reset must run before
     * loadMore or refresh can start another request.
     */
    public final void onPageLoaded(final int recordCount) {
        // Fewer than a full page of 20 records means there is nothing more to load
        this.exhausted = recordCount < 20;
        this.currentPage++;
        getArrayAdapter().notifyDataSetChanged();
    }

    /**
     * Starts over from page 1. It ignores exhausted and the item count, so it also works on an
     * empty grid, but is skipped while a request shows.
     */
    public final void refresh() {
        if (this.dataLoader != null && !isLoadingIndicatorVisible()) {
            this.reset();
            this.showLoadingIndicator();
            this.dataLoader.onLoadMore(1);
        }
    }

    /**
     * Reads loadingView, so it must run after setDataLoader.
     */
    public final void reset() {
        hideLoadingIndicator();
        this.exhausted = false;
        this.currentPage = 0;
    }

    public final void stopLoading() {
        hideLoadingIndicator();
    }

    protected void setupScrollListener() {
        this.setOnScrollListener(new OnScrollListener() {

            @Override
            public final void onScroll(final AbsListView view, int firstVisibleItem,
                    final int visibleItemCount, final int totalItemCount) {
                // Only footers are subtracted: with one footer and 21 rows in total,
                // actualItemCount is 20.
                int actualItemCount = totalItemCount - getFooterViewCount();
                if (actualItemCount > 0 && firstVisibleItem == 0) {
                    loadPreviousPage();
                }

                // With 20 items, first visible 14 and 6 visible, 14 + 6 >= 20 calls loadMore. Both
                // checks run on every scroll callback; the guards stop repeats while the indicator
                // shows.
                if (actualItemCount > 0 && firstVisibleItem + visibleItemCount >= actualItemCount) {
                    loadMore();
                }
            }

            @Override
            public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
            }

        });
    }

    /**
     * Unwraps a WrapperAdapter, then casts to ArrayAdapter either way, so any other adapter type
     * throws ClassCastException.
     */
    public ArrayAdapter getArrayAdapter() {
        ArrayAdapter arrayAdapter;
        if (getAdapter() instanceof WrapperAdapter) {
            WrapperAdapter wrapperAdapter = (WrapperAdapter)getAdapter();
            arrayAdapter = (ArrayAdapter) wrapperAdapter.getWrappedAdapter();
        } else {
            arrayAdapter = (ArrayAdapter) getAdapter();
        }
        return arrayAdapter;
    }

    public int getItemCount() {
        // Example: an adapter count of 23 with 1 header and 1 footer gives 21.
        return getAdapter().getCount() - this.getHeaderViewCount() - this.getFooterViewCount();
    }

    /**
     * Only the first non-null listener is kept; later calls are ignored. The row is placed by
     * loadMoreAtHead as it stands now, so setLoadMoreAtHead must be called first.
     */
    public void setDataLoader(final OnLoadMoreListener dataLoader) {
        if (this.dataLoader == null) {
            this.dataLoader = dataLoader;
            this.loadingView =
                    LayoutInflater.from(getContext()).inflate(R.layout.view_loading_indicator, this,
                            false);
            if (!loadMoreAtHead) {
                addFooterView(this.loadingView, null, true);
            }
            else {
                addHeaderView(this.loadingView, null, true);
            }
            hideLoadingIndicator();
            setupScrollListener();
        }
    }

    public void setLoadMoreAtHead(boolean loadMoreAtHead) {
        this.loadMoreAtHead = loadMoreAtHead;
    }

}
