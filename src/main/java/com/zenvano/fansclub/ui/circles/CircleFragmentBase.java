/*
 * Adds isAtTop to the endless list fragment so a sticky header can ask whether the list sits at
 * its start.
 */
package com.zenvano.fansclub.ui.circles;

import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment;

/**
 * Base of the circle page's list fragments. A StickyHeaderLayout above the list pulls its header
 * back down only while the list is scrolled to its top.
 */
public abstract class CircleFragmentBase extends BaseEndlessRecyclerFragment {

    public boolean isAtTop() {
        // canScrollVertically(-1) is false when nothing lies above. A fragment whose list is not
        // created yet also counts as at the top.
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }
}
