/*
 * Goes through HomeFragment's package-visible videoNewsFragment field on each click, so that block
 * must be created before any tap.
 */
package com.zenvano.fansclub.ui.main;

import android.view.View;

/**
 * The video header's refresh button: loads another set of recommended videos.
 */
class RefreshVideoNewsClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    RefreshVideoNewsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.videoNewsFragment.loadData();
    }
}
