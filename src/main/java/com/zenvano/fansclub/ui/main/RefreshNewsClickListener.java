/*
 * Reads HomeFragment's package-visible newsFragment on each click, so that field must be set
 * before the button can be tapped.
 */
package com.zenvano.fansclub.ui.main;

import android.view.View;

/**
 * The news header's refresh button: loads another set of recommended news.
 */
class RefreshNewsClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    RefreshNewsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.newsFragment.loadData();
    }
}
