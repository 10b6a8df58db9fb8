/*
 * A ListView that loads data page by page through a DataLoader. setDataLoader adds a loading row,
 * as a footer or header depending on loadMoreAtHead, and installs a scroll listener; reaching that
 * end of the list requests page + 1. The caller fills the ArrayAdapter, then calls
 * notifyLoadFinished with the item count, and calls finishLoading to hide the row. Whether the
 * loading row is visible doubles as the busy flag that blocks overlapping requests.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.zenvano.android.infra.R;
import com.zenvano.android.infra.utils.ViewUtils;

/**
 * 可无限分页加载 ListView
 */
public class EndlessListView extends ListView {

    protected boolean loadMoreAtHead;//向上翻页还是向下翻页
    /**
     * Number of pages loaded so far; it is 0 before the first load, so the next request is for
     * page + 1.
     */
    protected int page;
    /**
     * Set once a page returns fewer than 20 items, and it blocks further scroll-triggered loads
     * until resetPaging.
     */
    protected boolean exhausted;
    protected DataLoader dataLoader;
    protected View loadingIndicator;//正在加载中提示

    public EndlessListView(Context context) {
        this(context, null);
    }

    public EndlessListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected EndlessListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EndlessListView, 0, 0);
        loadMoreAtHead = a.getBoolean(R.styleable.EndlessListView_loadMoreAtHead, false);
        a.recycle();

        page = 0;
        exhausted = false;
        dataLoader = null;
    }

    /**
     * Needs loadingIndicator, which exists only after setDataLoader, and every caller checks
     * dataLoader first.
     */
    private boolean isLoading() {
        return loadingIndicator.findViewById(R.id.indicator_loading).getVisibility() == View.VISIBLE;
    }

    private void showLoadingIndicator() {
        loadingIndicator.getLayoutParams().height = ViewUtils.dpToPx(getContext(), 40);
        loadingIndicator.findViewById(R.id.indicator_loading).setVisibility(View.VISIBLE);
    }

    private void hideLoadingIndicator() {
        // Collapses the row to 1 px instead of removing it, so the header or footer count stays
        // the same.
        loadingIndicator.getLayoutParams().height = 1;
        loadingIndicator.findViewById(R.id.indicator_loading).setVisibility(View.GONE);
    }

    public final void tryLoadMoreAtTail() {
        if (loadMoreAtHead) return;
        if (dataLoader == null) return;
        if (exhausted) return;
        if (isLoading()) return;
        // 至少加载一次有数据的页，否则没有任何判断的依据
        if (getItemCount() <= 0) return;

        showLoadingIndicator();
        dataLoader.loadPage(page + 1);
    }

    public final void notifyLoadFinished(int count) {
        onPageLoaded(count);
    }

    public final void tryLoadMoreAtHead() {
        if (!loadMoreAtHead) return;
        if (dataLoader == null) return;
        if (exhausted) return;
        if (isLoading()) return;
        // 至少加载一次有数据的页，否则没有任何判断的依据
        if (getItemCount() <= 0) return;

        showLoadingIndicator();
        dataLoader.loadPage(page + 1);
    }

    /**
     * A count of 20 leaves paging open, while 13 marks the data exhausted. page advances either
     * way. The indicator is not hidden here, so isLoading stays true until finishLoading is
     * called.
     */
    public final void onPageLoaded(int count) {
        // 本页获取的项目小于应有的最大值，说明已经没有更多数据
        int PAGE_MAX_COUNT = 20;

        exhausted = count < PAGE_MAX_COUNT;
        page = page + 1;

        //通知适配器刷新数据
        getArrayAdapter().notifyDataSetChanged();
    }

    /**
     * Requests page 1 after resetting, and the following onPageLoaded sets page to 1.
     */
    public final void reload() {
        if (dataLoader == null) return;
        if (isLoading()) return;

        resetPaging();
        showLoadingIndicator();
        dataLoader.loadPage(1);
    }

    public final void resetPaging() {
        hideLoadingIndicator();
        exhausted = false;
        page = 0;
    }

    public final void finishLoading() {
        hideLoadingIndicator();
    }

    protected void installScrollListener() {

        OnScrollListener listener = new OnScrollListener() {
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // Footer rows are left out, so the end test looks at real items. Header rows still
                // count, which makes contentCount include a head loading row.
                int contentCount = totalItemCount - getFooterViewsCount();
                boolean isListTop = firstVisibleItem == 0;

                if (contentCount > 0 && isListTop) {// 列表到顶端
                    tryLoadMoreAtHead();
                }
                boolean isListEnd = firstVisibleItem + visibleItemCount >= contentCount;

                if (contentCount > 0 && isListEnd) { // 列表到底端
                    tryLoadMoreAtTail();
                }
            }

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        };

        setOnScrollListener(listener);
    }

    /**
     * Unwraps the HeaderViewListAdapter that ListView uses once a header or footer is added. The
     * cast throws ClassCastException if the real adapter is not an ArrayAdapter.
     */
    public ArrayAdapter getArrayAdapter() {
        return (ArrayAdapter) (getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter() : getAdapter());
    }

    /**
     * getAdapter must already be set, and with a header-mode indicator this also subtracts the
     * loading row.
     */
    public int getItemCount() {
        //可能有headerView或loadingIndicator
        return getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount();
    }

    // 只在首次设置时添加加载提示
    public void setDataLoader(DataLoader dataLoader) {
        // Only the first non-null loader is kept, and later calls are ignored, so the indicator
        // and scroll listener are added only once.
        if (this.dataLoader == null) {
            this.dataLoader = dataLoader;
            loadingIndicator = LayoutInflater.from(getContext()).inflate(R.layout.view_loading_indicator, this, false);
            if (!loadMoreAtHead) {
                addFooterView(loadingIndicator);
            } else {
                addHeaderView(loadingIndicator);
            }
            hideLoadingIndicator();
            installScrollListener();
        }
    }

    /**
     * The row position is fixed in setDataLoader, so changing this afterwards only changes which
     * try method is allowed to run.
     */
    public void setLoadMoreAtHead(boolean loadMoreAtHead) {
        this.loadMoreAtHead = loadMoreAtHead;
    }

    public interface DataLoader {
        void loadPage(int page);
    }
}
