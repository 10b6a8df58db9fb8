/*
 * Handles the refresh tap for one of two owners, chosen by the constructor used.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.view.View;

import com.zenvano.android.infra.events.Analytics;

/**
 * The "refresh" button above the circle tweets: the list reloads in its current order.
 */
final class RefreshClickListener implements View.OnClickListener {
    private final MyCircleTweetsHeader header;
    private final MyCirclesTweetsFragment fragment;

    RefreshClickListener(MyCircleTweetsHeader header) {
        this.header = header;
        this.fragment = null;
    }

    RefreshClickListener(MyCirclesTweetsFragment fragment) {
        this.header = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (header != null) {
            // The header reloads indirectly: it posts the refresh action with its current sort
            // key, and TweetListFragment then stores that order and refreshes.
            Analytics.post("refreshMyCircleTweets", "sortBy", header.sortKey);
        } else {
            // The fragment reloads its own tweet list directly, keeping the order it already has.
            fragment.tweetsFragment.refreshData();
        }
    }
}
