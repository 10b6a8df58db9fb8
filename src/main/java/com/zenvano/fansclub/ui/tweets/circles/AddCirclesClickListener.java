/*
 * Routes the add tap to whichever owner built the listener, header or fragment. Each constructor
 * sets exactly one of the two, and onClick calls the one that is set.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.view.View;

/**
 * The "add" button of the my-circles row: opens the idol tag selection, where circles are joined.
 */
final class AddCirclesClickListener implements View.OnClickListener {
    private final MyCircleTweetsHeader header;
    private final MyCirclesTweetsFragment fragment;

    AddCirclesClickListener(MyCircleTweetsHeader header) {
        this.header = header;
        this.fragment = null;
    }

    AddCirclesClickListener(MyCirclesTweetsFragment fragment) {
        this.header = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The header is used when set; otherwise the fragment, which is then the one set.
        if (header != null) {
            header.openIdolTagSelection();
        } else {
            fragment.openIdolTagSelection();
        }
    }
}
