/*
 * Turns the app bar's scroll offset into a collapse ratio that drives both the header blur and the
 * toolbar title.
 */
package com.zenvano.fansclub.ui.topics;

import android.support.design.widget.AppBarLayout;

/**
 * Shows the topic's name in the toolbar once the header has collapsed, and blurs the header as it
 * collapses.
 */
class TopicAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final TopicActivity activity;

    TopicAppBarOffsetListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // The offset runs from 0 down to minus the range, so -150 of 300 gives 0.5; a zero range
        // gives 0, not a division by zero.
        float collapsed = range == 0 ? 0 : -verticalOffset / (float) range;
        activity.topicHeader.setBackgroundBlurRatio(collapsed);
        activity.setTitleVisible(collapsed >= 1);
    }
}
