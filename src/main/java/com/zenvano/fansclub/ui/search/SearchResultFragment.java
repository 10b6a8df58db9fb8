/*
 * Runs three keyword searches at once and merges their answers into one list. Each response
 * replaces its own slot in results, and items is then rebuilt from the slots in PATHS order. Tags
 * therefore always come before topics, and topics before videos, whatever order the answers arrive
 * in. The adapter works out which slot a position falls in from the slot sizes and uses that slot
 * as the row type, with one row class per slot.
 */
package com.zenvano.fansclub.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragment;
import com.zenvano.fansclub.ui.ObjectArrayAdapter;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.idol_selection.SelectableIdolTag;
import com.zenvano.fansclub.ui.topics.TopicItem;
import com.zenvano.fansclub.ui.videos.VideoNewsItem;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the query finds, in one list: the idol tags whose names contain it (with their follow
 * buttons), the topics (a row opens the topic) and the video news, played in their rows.
 */
public class SearchResultFragment extends BaseListFragment {

    /** The result lists by path, in the order they are shown, and the row of each. */
    private static final String[] PATHS = {
            "/idol_tag/get_list_by_keyword", "/topic/get_list_by_keyword", "/news/get_video_list_by_keyword"};
    private static final List<Class<? extends View>> ROWS = Arrays.asList(
            SelectableIdolTag.class, TopicItem.class, VideoNewsItem.class);

    /**
     * One list per path, with the same index as PATHS and ROWS; filled in the constructor so that
     * get(i) never fails.
     */
    private final List<List<RemoteObject>> results = new ArrayList<>();

    public static SearchResultFragment newInstance(String query) {
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setStringArgument("query", query);
        return fragment;
    }

    public SearchResultFragment() {
        for (String ignored : PATHS) {
            results.add(new ArrayList<>());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_simple_list;
    }

    @Override
    public ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items) {
        return new ArrayAdapter<RemoteObject>(context, 0, items) {
            @Override
            public int getViewTypeCount() {
                return ROWS.size();
            }

            @Override
            public int getItemViewType(int position) {
                int list = 0;
                // Walks the slot boundaries. With sizes [2,1,3], position 3 passes boundaries 2
                // and 3 and stops at 6, giving type 2, a video row. An empty slot adds 0 and is
                // skipped.
                for (int start = results.get(0).size(); position >= start; start += results.get(list).size()) {
                    list++;
                }
                return list;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row comes from the same view type, so it is already of the right
                // class.
                View row = convertView != null ? convertView
                        : ObjectArrayAdapter.newItem(getContext(), ROWS.get(getItemViewType(position)));
                ((RemoteItem) row).setFromRemoteObject(getItem(position));
                return row;
            }
        };
    }

    @Override
    public String getRequestKey() {
        // Returns only the first path; onRefreshSuccess matches all three responses against PATHS
        // instead.
        return PATHS[0];
    }

    @Override
    public void loadData() {
        for (String path : PATHS) {
            apiService.request(path, "keyword", getStringArgument("query"));
        }
    }

    @Override
    @Subscribe
    public void onRefreshSuccess(ApiResponseEvent event) {
        for (int i = 0; i < PATHS.length; i++) {
            if (event.isFor(this, PATHS[i])) {
                // Replaced rather than appended to, so a new query drops this slot's old results
                // while the other slots keep theirs until their own answers arrive.
                results.get(i).clear();
                results.get(i).addAll(Arrays.asList(event.getItems()));
                items.clear();
                for (List<RemoteObject> list : results) {
                    items.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Searches the new query in place of the shown one.
     */
    public void updateQuery(String query) {
        setStringArgument("query", query);
        // Sends all three searches again with the new argument; the old rows stay until each
        // answer replaces its slot.
        loadData();
    }
}
