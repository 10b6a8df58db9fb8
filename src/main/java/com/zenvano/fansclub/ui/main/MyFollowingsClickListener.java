/*
 * Holds only the home fragment and, on click, hands the work to its openFollowings method.
 */
package com.zenvano.fansclub.ui.main;

import android.view.View;

/**
 * The users header's button: opens the users that the current user follows.
 */
class MyFollowingsClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    MyFollowingsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openFollowings();
    }
}
