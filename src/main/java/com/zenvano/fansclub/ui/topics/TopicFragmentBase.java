/*
 * Gives topic tabs a top-of-list check for the sticky header and a public refresh.
 */
package com.zenvano.fansclub.ui.topics;

import com.zenvano.fansclub.ui.tweets.PagedListFragment;

/**
 * A tab of the topic page: a paged list of the topic's items, newest first.
 */
public abstract class TopicFragmentBase extends PagedListFragment {

    /**
     * True while the list shows its first row at the top, so a sticky header may take the scroll.
     */
    public boolean isAtTop() {
        // Before the list view exists, it counts as at the top.
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }

    public void refresh() {
        refreshData();
    }
}
