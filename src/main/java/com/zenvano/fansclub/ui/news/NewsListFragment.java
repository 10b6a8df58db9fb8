/*
 * Turns four string arguments into a news list: a list path, a filter field name and value, and a
 * row kind. withList stores them. createLayoutManager and createAdapter read the row kind, and
 * every request sends the filter field along with the paging fields. Refresh and load-more differ
 * only in path suffix and starting ids.
 */
package com.zenvano.fansclub.ui.news;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment;
import com.zenvano.fansclub.ui.ModelListAdapter;
import com.zenvano.fansclub.ui.videos.VideoNewsItem;
import com.zenvano.fansclub.ui.videos.video_news_pager.MiniVideoNewsItem;

import java.util.List;

/**
 * A paged list of news, newest first, from one list path with one filter field (a category, a
 * user, ...). The rows are one-picture news rows, inline video rows ("video") or video tiles in
 * two columns ("mini_video").
 */
public class NewsListFragment extends BaseEndlessRecyclerFragment {

    /** E.g. ("/news/get_list_by_category", "categoryId", "3"). */
    public static NewsListFragment newInstance(String path, String filterName, String filterValue) {
        return withList(new NewsListFragment(), path, filterName, filterValue);
    }

    /**
     * Subclasses pass in their own fragment and get it back typed. This form always stores 'news'
     * as the row kind.
     */
    protected static <F extends NewsListFragment> F withList(F fragment, String path, String filterName,
            String filterValue) {
        return withList(fragment, path, filterName, filterValue, "news");
    }

    protected static <F extends NewsListFragment> F withList(F fragment, String path, String filterName,
            String filterValue, String rows) {
        // All four arguments are always set here, so reads of them later never see a missing row
        // kind.
        fragment.setStringArgument("rows", rows);
        fragment.setStringArgument("path", path);
        fragment.setStringArgument("filterName", filterName);
        fragment.setStringArgument("filterValue", filterValue);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_endless_recycler;
    }

    @Override
    public String getEventKey() {
        return getStringArgument("path");
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Only 'mini_video' rows get a grid of two columns; any other kind uses the superclass
        // layout manager.
        if ("mini_video".equals(getStringArgument("rows"))) {
            return new GridLayoutManager(getContext(), 2);
        }
        return super.createLayoutManager();
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        // Any kind other than 'video' and 'mini_video', 'news' included, falls to the one-picture
        // row.
        switch (getStringArgument("rows")) {
            case "video":
                return new ModelListAdapter(context, items, VideoNewsItem.class);
            case "mini_video":
                return new ModelListAdapter(context, items, MiniVideoNewsItem.class);
            default:
                return new ModelListAdapter(context, items, NewsOnePicItem.class);
        }
    }

    @Override
    public void refreshData() {
        // Starts over from the top with listRefId 0 and the largest long as lastId.
        requestPage("#refresh", 0, Long.MAX_VALUE);
    }

    @Override
    public void loadData(int page) {
        // Goes on from the id of the last item held and the refId kept from earlier pages. The
        // page number is not used.
        requestPage("#load_more", refId, ToastHelper.getLastId(items));
    }

    private void requestPage(String suffix, long listRefId, long lastId) {
        RequestBody body = new RequestBody();
        // The filter is sent under its own name and always as text. For example, categoryId is
        // sent as "3", not the number 3.
        body.put(getStringArgument("filterName"), getStringArgument("filterValue"));
        body.put("listRefId", listRefId);
        body.put("lastId", lastId);
        body.put("pageSize", getPageSize());
        body.put("pageDirection", "DESC");
        // The suffix is added to the path, so refresh and load-more requests go out under
        // different keys.
        apiService.request(getEventKey() + suffix, body);
    }
}
