/*
 * On click, casts the home fragment's activity to MainActivity, so HomeFragment must be hosted by
 * MainActivity when the button is tapped.
 */
package com.zenvano.fansclub.ui.main;

import android.view.View;

/**
 * The news header's "more" button: switches to the news tab.
 */
class MoreNewsClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    MoreNewsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getActivity()).showNewsTab();
    }
}
