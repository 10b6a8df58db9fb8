/*
 * Flips the order of the circle tweets for one of two owners. The header toggles its own order.
 * For the fragment, this listener keeps the order, relabels the header button and broadcasts the
 * change.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.view.View;

import com.zenvano.android.infra.events.Analytics;
import com.zenvano.fansclub.R;

/**
 * The sort button above the circle tweets: switches between newest posts and newest replies.
 */
final class SortClickListener implements View.OnClickListener {
    private final MyCircleTweetsHeader header;
    private final MyCirclesTweetsFragment fragment;
    /** The fragment's order; the header keeps its own. */
    private String sortKey = "postTime";

    SortClickListener(MyCircleTweetsHeader header) {
        this.header = header;
        this.fragment = null;
    }

    SortClickListener(MyCirclesTweetsFragment fragment) {
        this.header = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (header != null) {
            header.toggleSortOrder();
            return;
        }
        // From postTime the order moves to commentTime; from anything else it goes back to
        // postTime.
        boolean byPostTime = !"postTime".equals(sortKey);
        sortKey = byPostTime ? "postTime" : "commentTime";
        // The button names the new order, so after a switch to commentTime it shows the
        // comment-time text.
        fragment.headerMyCirclesTweets.setFuncButton1(fragment.getString(byPostTime
                ? R.string.my_circle_tweets_text_sort_by_post_time
                : R.string.my_circle_tweets_text_sort_by_comment_time));
        // Broadcast so that the list subscribed to refreshMyCircleTweets switches path and
        // reloads.
        Analytics.post("refreshMyCircleTweets", "sortBy", sortKey);
    }
}
