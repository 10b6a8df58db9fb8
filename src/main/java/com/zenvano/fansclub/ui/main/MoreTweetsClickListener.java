/*
 * On click, casts the fragment's activity to MainActivity to switch tabs, so the fragment must
 * live inside MainActivity.
 */
package com.zenvano.fansclub.ui.main;

import android.view.View;

/**
 * The tweets header's "more" button: switches to the tweets tab.
 */
class MoreTweetsClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    MoreTweetsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getActivity()).showTweetsTab();
    }
}
