/*
 * Wraps a content adapter between header and footer adapters and adds one loading-indicator row,
 * at the head or the tail as the loadMoreAtHead attribute chooses, then drives page loading from
 * the scroll position. A load calls startLoading, which shows the indicator, then asks the
 * PageLoader for page currentPage + 1. The caller reports back with onPageLoaded and must call
 * finishLoading before another load can start. Every method that reaches the LoadMoreAdapter casts
 * getAdapter, so setAdapter must run first.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvano.android.infra.R;

import java.util.ArrayList;
import java.util.List;

public class EndlessRecyclerView extends RecyclerView {

    public interface PageLoader {
        void loadPage(int pageNum);
    }

    // =================================== adapter ========================================

    public final class LoadMoreAdapter extends HeaderFooterAdapter {

        private static final int LOADING_INDICATOR_VIEW_TYPE = 987;

        private final LayoutInflater inflater;

        final RecyclerView.Adapter contentAdapter;
        private final RecyclerView.Adapter headAdapter;
        private final RecyclerView.Adapter footAdapter;

        private boolean indicatorShown;

        private LoadMoreAdapter(RecyclerView.Adapter contentAdapter,
                                RecyclerView.Adapter headAdapter,
                                RecyclerView.Adapter footAdapter) {
            this.inflater = LayoutInflater.from(getContext());

            this.contentAdapter = contentAdapter;
            this.headAdapter = headAdapter;
            this.footAdapter = footAdapter;

            this.indicatorShown = false;
        }

        /**
         * Counts the header slots, including a shown head indicator, and accepts a position only
         * past them and before the end of the content. With 1 header and 3 content items, position
         * 0 is a header, 1 to 3 are content and 4 is a footer.
         */
        public boolean isContentPosition(int position) {
            int headCount = getHeaderItemCount();
            int contentCount = contentAdapter.getItemCount();
            int headerItems = getHeaderItemCount();
            return (headerItems > 0 && position < headerItems) == false
                    && (contentCount > 0 && (position - headCount) < contentCount);
        }

        private boolean isHeaderLoading() {
            return loadMoreAtHead && indicatorShown;
        }

        private boolean isFooterLoading() {
            return !loadMoreAtHead && indicatorShown;
        }

        /**
         * Does nothing when the indicator is already shown. The flag is set before the insert is
         * notified, so the header or footer count already includes the indicator. At the tail the
         * indicator takes the slot after all footAdapter items, for example slot 2 with two footer
         * views.
         */
        public void showIndicator() {
            if (indicatorShown) {
                return;
            }

            indicatorShown = true;

            if (loadMoreAtHead) {
                notifyFirstHeaderItemInserted();
            } else {
                notifyFooterItemInserted(footAdapter.getItemCount());
            }
        }

        /**
         * Clears the flag before notifying, so the counts exclude the indicator when the removal
         * is processed; if the bounds check throws, the flag is already false.
         */
        public void hideIndicator() {
            if (!indicatorShown) {
                return;
            }

            indicatorShown = false;

            if (loadMoreAtHead) {
                if (headerItemCount <= 0) {
                    throw new IndexOutOfBoundsException(
                            "The given position 0 is not within the position bounds " +
                                    "for header items [0 - " + (headerItemCount - 1) + "]."
                    );
                }
                notifyItemRemoved(0);
            } else {
                int pos = footAdapter.getItemCount();

                if (pos < 0 || pos >= footerItemCount) {
                    throw new IndexOutOfBoundsException(
                            "The given position " + pos + " is not within the position bounds " +
                                    "for footer items [0 - " + (footerItemCount - 1) + "]."
                    );
                }

                // The indicator's adapter position: with headerItemCount 1, contentItemCount 10
                // and two footer views, position 13 is removed.
                notifyItemRemoved(headerItemCount + contentItemCount + pos);
            }
        }

        // ====================== ContentAdapter ====================

        @Override
        protected int getContentItemCount() {
            return contentAdapter.getItemCount();
        }

        @Override
        protected int getContentItemViewType(int position) {
            return contentAdapter.getItemViewType(position);
        }

        @Override
        protected void onBindContentItemViewHolder(ViewHolder holder, int position) {
            contentAdapter.onBindViewHolder(holder, position);
        }

        @Override
        protected ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
            return contentAdapter.onCreateViewHolder(parent, viewType);
        }

        // ======================= HeaderAdapter ====================

        @Override
        protected int getHeaderItemCount() {
            int indicatorCount = isHeaderLoading() ? 1 : 0;
            return headAdapter.getItemCount() + indicatorCount;
        }

        /**
         * While the head indicator is shown it holds slot 0 and every other header slot shifts
         * down by one, so position 2 maps to headAdapter position 1.
         */
        @Override
        protected int getHeaderItemViewType(int position) {
            if (isHeaderLoading()) {
                if (position == 0) {
                    return LoadMoreAdapter.LOADING_INDICATOR_VIEW_TYPE;
                }

                position--;
            }

            return headAdapter.getItemViewType(position);
        }

        @Override
        protected ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
            // View type 987 is reserved for the indicator, so the head and foot adapters must not
            // return it.
            if (viewType == LoadMoreAdapter.LOADING_INDICATOR_VIEW_TYPE) {
                return new ViewHolder(
                        inflater.inflate(R.layout.view_loading_indicator2, parent, false)
                ) {};
            }

            return headAdapter.onCreateViewHolder(parent, viewType);
        }

        // ======================= FooterAdapter ====================

        @Override
        protected int getFooterItemCount() {
            int indicatorCount = isFooterLoading() ? 1 : 0;
            return footAdapter.getItemCount() + indicatorCount;
        }

        @Override
        protected int getFooterItemViewType(int position) {
            // The indicator sits after every footAdapter item, so no position shift is needed
            // here.
            if (isFooterLoading()) {
                if (position >= footAdapter.getItemCount()) {
                    return LoadMoreAdapter.LOADING_INDICATOR_VIEW_TYPE;
                }
            }

            return footAdapter.getItemViewType(position);
        }

        @Override
        protected ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == LoadMoreAdapter.LOADING_INDICATOR_VIEW_TYPE) {
                return new ViewHolder(
                        inflater.inflate(R.layout.view_loading_indicator2, parent, false)
                ) {
                };
            }

            return footAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    // adapter whose item views are given directly; the view type is the index of the view.
    public static final class ViewListAdapter extends RecyclerView.Adapter<ViewHolder> {
        protected final Context context;
        protected final List<View> views;

        public ViewListAdapter(Context context) {
            this.context = context;
            this.views = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return views.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Because the view type equals the position, each stored view is handed back as given,
         * with full width and wrapped height; nothing is inflated.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = views.get(viewType);
            view.setLayoutParams(
                    new RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                    )
            );
            return new ViewHolder(view) {
            };
        }

        /**
         * Empty, since the views arrive already built.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        public void addView(View view) {
            views.add(view);
        }
    }

    protected DividerDecoration divider;
    protected View emptyView;
    /**
     * Read from the loadMoreAtHead XML attribute. It picks where the indicator goes and which of
     * loadNextPage or loadPreviousPage may act.
     */
    protected boolean loadMoreAtHead; // default false
    /**
     * Pages reported through onPageLoaded since the last reset; both load directions request
     * currentPage + 1.
     */
    protected int currentPage;
    protected boolean loading;
    /**
     * Becomes true when a page came back with fewer than pageSize items, and while it is true no
     * further page is requested.
     */
    protected boolean hasMore;
    protected PageLoader dataLoader; // null to disable endless loading

    public EndlessRecyclerView(Context context) {
        this(context, null);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The public constructors delegate here. defStyle goes to RecyclerView, while the attribute
     * lookup itself uses no default style.
     */
    protected EndlessRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EndlessRecyclerView, 0, 0);
        loadMoreAtHead = ta.getBoolean(R.styleable.EndlessRecyclerView_loadMoreAtHead, false);
        ta.recycle();

        currentPage = 0;
        loading = false;
        hasMore = false;
        dataLoader = null;
    }

    /**
     * loading is set first. showIndicator ignores a second call, so the indicator is never
     * inserted twice.
     */
    private void startLoading() {
        loading = true;
        getEndlessRecyclerViewAdapter().showIndicator();
    }

    /**
     * Headers and footers do not count here: with only header views and no content, the list is
     * hidden and the empty view is shown.
     */
    private void updateEmptyView() {
        // notify the adapter that its data changed.
        getAdapter().notifyDataSetChanged();
        if (emptyView != null) {
            LoadMoreAdapter ra = getEndlessRecyclerViewAdapter();
            if (ra.contentAdapter.getItemCount() > 0) {
                setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void onDataLoaded(int loadedAll, int pageSize) {
        onPageLoaded(loadedAll, pageSize);
    }

    /**
     * With pageSize 20, loadedAll 20 leaves hasMore false and keeps the indicator shown for the
     * next load. loadedAll 7 sets hasMore, hides the indicator and stops further loads. loading is
     * not cleared here.
     */
    public final void onPageLoaded(int loadedAll, int pageSize) {
        hasMore = loadedAll < pageSize;
        currentPage ++;

        if (hasMore) {
            getEndlessRecyclerViewAdapter().hideIndicator();
        }

        updateEmptyView();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public LoadMoreAdapter getEndlessRecyclerViewAdapter() {
        return (LoadMoreAdapter)getAdapter();
    }

    /**
     * Acts only in tail mode, with a loader set, no load running, hasMore false and at least one
     * content item, so the first page has to come from reload. After page 1 is reported,
     * currentPage is 1 and page 2 is requested.
     */
    public final void loadNextPage() {
        if (loadMoreAtHead == false
                && dataLoader != null
                && hasMore == false
                && loading == false
                && getEndlessRecyclerViewAdapter().contentAdapter.getItemCount() > 0) {
            startLoading();
            dataLoader.loadPage(currentPage + 1);
        }
    }

    /**
     * The head-mode twin of loadNextPage. It also asks for currentPage + 1, since the counter
     * counts loaded pages in either direction.
     */
    public final void loadPreviousPage() {
        if (loadMoreAtHead
                && dataLoader != null
                && hasMore == false
                && loading == false
                && getEndlessRecyclerViewAdapter().contentAdapter.getItemCount() > 0) {
            startLoading();
            dataLoader.loadPage(currentPage + 1);
        }
    }

    /**
     * Ignored while a load runs. Otherwise it clears the paging state and asks for page 1, which
     * onPageLoaded turns into currentPage 1.
     */
    public final void reload() {
        if (dataLoader != null && loading == false) {
            reset();
            startLoading();
            dataLoader.loadPage(1);
        }
    }

    public final void reset() {
        // Hiding first keeps the adapter's counts in step before the flags are cleared.
        getEndlessRecyclerViewAdapter().hideIndicator();
        loading = false;
        hasMore = false;
        currentPage = 0;
    }

    public final void refreshEmptyView() {
        updateEmptyView();
    }

    /**
     * Besides reset, this is the only place loading is cleared; until it is called, no further
     * page is requested.
     */
    public final void finishLoading() {
        loading = false;
    }

    protected void addEndlessScrollListener() {
        addOnScrollListener(
            new OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // pos1 and pos2 stay -1 unless the layout manager is a LinearLayoutManager, so
                    // other layouts never trigger a load.
                    LayoutManager lm = getLayoutManager();
                    int pos1 = -1, pos2 = -1;
                    if (lm instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager)lm;
                        pos1 = llm.findFirstVisibleItemPosition();
                        pos2 = llm.findLastVisibleItemPosition();
                    }

                    // Counts every adapter item, headers, footers and the indicator included.
                    int contentCount = lm.getItemCount();

                    if (contentCount > 0 && pos1 == 0) {
                        loadPreviousPage();
                    }

                    // This is now the last index: with 25 items, a load is requested once item 24
                    // is visible.
                    contentCount --;
                    if (contentCount >= 0 && pos2 >= contentCount) {
                        loadNextPage();
                    }
                }
            }
        );
    }

    // ======================== public functions ===========================

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The head and foot default to empty view lists.
        setAdapter(adapter,
                new ViewListAdapter(getContext()), new ViewListAdapter(getContext()));
    }

    public void setAdapter(
            RecyclerView.Adapter contentAdapter,
            RecyclerView.Adapter headAdapter,
            RecyclerView.Adapter footAdapter
    ) {
        // Each call wraps the adapters in a new LoadMoreAdapter whose indicator starts hidden.
        super.setAdapter(new LoadMoreAdapter(contentAdapter, headAdapter, footAdapter));
    }

    public void setDataLoader(PageLoader loader) {
        // Once a non-null loader is set, later calls are ignored, so the loader cannot be
        // replaced.
        if (dataLoader == null) {
            dataLoader = loader;
            addEndlessScrollListener();
        }
    }

    public void setDivider(Drawable drawable) {
        if (divider != null) {
            removeItemDecoration(divider);
        }
        if (drawable != null) {
            // Casts the layout manager to LinearLayoutManager to get its orientation, so a layout
            // manager of that kind must be set. A null drawable only removes the old divider.
            divider = new DividerDecoration(
                    getContext(), ((LinearLayoutManager)getLayoutManager()).getOrientation());
            divider.setDrawable(drawable);
            addItemDecoration(divider);
        }
    }

    public void setEmptyView(View emptyView) {
        // Takes effect at the next updateEmptyView, not at once.
        this.emptyView = emptyView;
    }

    public void setGridSpacing(int pixels) {
        // Each call adds another decoration; earlier spacing is not removed.
        addItemDecoration(new GridSpacingDecoration(pixels));
    }

}
