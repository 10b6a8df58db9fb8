/*
 * Paged tweet list for one idol-tag circle, with a pinned-tweets child fragment shown above it.
 * The circle id and sort mode come from the arguments set by newInstance and are read in
 * onCreateView, so refreshData, loadData and getEventKey rely on that having run. The sort mode
 * picks the endpoint path, which doubles as the event key, and refresh and load-more requests go
 * to it with different suffixes. A posted tweet triggers a refresh, and named events show or hide
 * the pinned container.
 */
package com.zenvano.fansclub.ui.circles;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;

import com.zenvano.android.infra.events.Analytics;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.ui.ModelListAdapter;
import com.zenvano.fansclub.ui.tweets.TweetItem;
import com.zenvano.fansclub.ui.tweets.TweetPostedRefreshEvent;

import java.util.List;

public class IdolTagCircleTweetsFragment extends CircleFragmentBase {
    @BindView(R.id.container_pin_tops)
    FragmentContainer containerPinTops;

    private long idolTagId;
    private String sortBy;
    /**
     * Either created fresh or, after a restore, looked up at index 0 of the container.
     */
    private PinTopsFragment pinnedTag;

    @Override
    public final RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        return new ModelListAdapter(context, items, TweetItem.class);
    }

    public static IdolTagCircleTweetsFragment newInstance(long idolTagId, String sortBy) {
        IdolTagCircleTweetsFragment fragment = new IdolTagCircleTweetsFragment();
        fragment.setLongArgument("idolTagId", idolTagId);
        fragment.setStringArgument("sortBy", sortBy);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        idolTagId = getLongArgument("idolTagId");
        sortBy = getStringArgument("sortBy");
        // The child is added only on a fresh creation, because after a restore the child manager
        // already holds it and adding it again would put a duplicate in the container.
        if (savedInstanceState == null) {
            pinnedTag = PinTopsFragment.newInstance(idolTagId);
            containerPinTops.addFragments(getChildFragmentManager(), new Fragment[]{pinnedTag});
        } else {
            // After a restore the pin-tops fragment already exists in the container.
            pinnedTag = (PinTopsFragment) containerPinTops.findFragment(getChildFragmentManager(), 0);
        }
        return view;
    }

    @Override
    public final int getPageSize() {
        // Matches the pageSize of 10 sent in both request bodies.
        return 10;
    }

    protected final boolean isLoadMoreEnabled() { return true; }


    @Override
    public final void refreshData() {
        RequestBody body = new RequestBody();
        body.put("idolTagCircleIds", idolTagId);
        // A refresh asks for the first page in descending order by sending no list reference and
        // the largest possible last id.
        body.put("listRefId", 0);
        body.put("lastId", Long.MAX_VALUE);
        body.put("pageSize", 10);
        body.put("pageDirection", "DESC");
        apiService.request(getEventKey() + "#refresh", body);
    }

    @Override
    public final void loadData(int nextPage) {
        RequestBody body = new RequestBody();
        body.put("idolTagCircleIds", idolTagId);
        // Load-more continues the current list using refId and the last id taken from the loaded
        // items; paging goes by that id, and nextPage is not read.
        body.put("listRefId", refId);
        body.put("lastId", ToastHelper.getLastId(items));
        body.put("pageSize", 10);
        body.put("pageDirection", "DESC");
        apiService.request(getEventKey() + "#load_more", body);
    }

    @Override
    public final String getEventKey() {
        String url;
        // Any other sortBy, including null, falls back to post-time order; for example "postTime"
        // gives the post-time path.
        if (sortBy != null && sortBy.equals("commentTime")) {
            url = "/tweet/get_list_in_circles_by_comment_time";
        } else {
            url = "/tweet/get_list_in_circles_by_post_time";
        }
        return url;
    }

    @Override
    public final void onFirstShow() {
        super.onFirstShow();
    }
    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_idol_tag_circle_tweets;
    }

    /**
     * Overridden with an empty body, so no extra work happens when a refresh starts.
     */
    protected final void onRefreshStart() {
    }

    @Subscribe
    public void onTweetPostedRefreshEvent(TweetPostedRefreshEvent event) {
        // Reloads from the top so a newly posted tweet can appear in the list.
        refreshData();
    }

    /**
     * Receives every named event (Analytics); names other than these two are ignored.
     */
    @Subscribe
    public void onShowOrHidePinTopsContainerRequest(Analytics event) {
        if (event.isAction("showPinTopsContainer")) {
            containerPinTops.setVisibility(View.VISIBLE);
        } else if (event.isAction("hidePinTopsContainer")) {
            containerPinTops.setVisibility(View.GONE);
        }
    }
}
