/*
 * Relies on the home fragment being hosted by MainActivity, whose showVideoNewsTab it calls
 * through a cast on each click.
 */
package com.zenvano.fansclub.ui.main;

import android.view.View;

/**
 * The video header's "more" button: switches to the video news tab.
 */
class MoreVideoNewsClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    MoreVideoNewsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getActivity()).showVideoNewsTab();
    }
}
