/*
 * Keeps the home fragment rather than a context and asks it for one only at click time, to start
 * the tag selection screen.
 */
package com.zenvano.fansclub.ui.main;

import android.view.View;

import com.zenvano.fansclub.ui.idol_selection.IdolTagSelectionActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

/**
 * The idol tags header's button: opens the idol tag selection, to follow more tags.
 */
class MoreIdolTagsClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    MoreIdolTagsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.start(fragment.getContext(), IdolTagSelectionActivity.class);
    }
}
