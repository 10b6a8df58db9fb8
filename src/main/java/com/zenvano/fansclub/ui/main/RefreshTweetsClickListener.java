/*
 * Reads HomeFragment's package-visible tweetsFragment at click time, so the field must already
 * hold the tweets block when the button is tapped.
 */
package com.zenvano.fansclub.ui.main;

import android.view.View;

/**
 * The tweets header's refresh button: loads another set of recommended tweets.
 */
class RefreshTweetsClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    RefreshTweetsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.tweetsFragment.loadData();
    }
}
