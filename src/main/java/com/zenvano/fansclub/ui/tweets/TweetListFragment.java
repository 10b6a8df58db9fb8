/*
 * Works in two modes, chosen by whether the path argument is empty. With a path, it acts as the
 * plain paged list. Without one, it uses the my-circles layout, picks the path from the sort order
 * and sends only the current user's id. A sort-change event rewrites sortBy and reloads, so the
 * event key changes with it.
 */
package com.zenvano.fansclub.ui.tweets;

import com.zenvano.android.infra.events.Analytics;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.events.IdolTagsChangeEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The tweets of the circles the signed-in user follows, newest posts ("postTime") or newest
 * replies ("commentTime") first, below the my-circles header (MyCircleTweetsHeader), which switches
 * the order, in one scroll view. Set up with a path of its own (PagedListFragment.setup), it lists
 * that path's tweets instead, e.g. a topic's.
 */
public class TweetListFragment extends PagedListFragment {

    public static TweetListFragment newInstance(String sortBy) {
        // The empty path selects my-circles mode in every override below.
        TweetListFragment fragment = setup(new TweetListFragment(), "", TweetItem.class);
        fragment.setStringArgument("sortBy", sortBy);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return getStringArgument("path").isEmpty() ? R.layout.fragment_my_circles_tweet_list : super.getLayoutResId();
    }

    @Override
    public String getEventKey() {
        if (!getStringArgument("path").isEmpty()) {
            return super.getEventKey();
        }
        // Any value other than commentTime, including a missing sortBy, sorts by post time.
        return "commentTime".equals(getStringArgument("sortBy"))
                ? "/tweet/get_list_in_my_circles_by_comment_time"
                : "/tweet/get_list_in_my_circles_by_post_time";
    }

    @Override
    protected void putListParams(RequestBody body) {
        if (!getStringArgument("path").isEmpty()) {
            super.putListParams(body);
            return;
        }
        body.put("userId", currentUserId);
    }

    @Subscribe
    public void onSortChange(Analytics event) {
        if (event.isAction("refreshMyCircleTweets")) {
            // Stored before refreshing because getEventKey reads it to choose the path.
            setStringArgument("sortBy", event.getString("sortBy"));
            refreshData();
        }
    }

    @Subscribe
    public void onIdolTagsChange(IdolTagsChangeEvent event) {
        // The followed circles changed, so the list starts again from the newest.
        refreshData();
    }
}
