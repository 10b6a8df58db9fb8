/*
 * Sends the all tap to its owner, either the header or the fragment. Each constructor leaves the
 * other field null, and onClick chooses by that.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.view.View;

/**
 * The "all" button of the recommended circles row: opens the idol tag selection, which lists every circle.
 */
final class AllCirclesClickListener implements View.OnClickListener {
    private final MyCircleTweetsHeader header;
    private final MyCirclesTweetsFragment fragment;

    AllCirclesClickListener(MyCircleTweetsHeader header) {
        this.header = header;
        this.fragment = null;
    }

    AllCirclesClickListener(MyCirclesTweetsFragment fragment) {
        this.header = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Both owners lead to the same idol tag selection that the add button opens.
        if (header != null) {
            header.openIdolTagSelection();
        } else {
            fragment.openIdolTagSelection();
        }
    }
}
