package com.zenvano.fansclub.ui.circles;

import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment;

/**
 * Base of the lists shown in a circle page under its sticky header.
 */
public abstract class CircleFragmentBase extends BaseEndlessRecyclerFragment {

    /**
     * True while the list shows its first row at the top, so the sticky header may take the scroll.
     */
    public boolean isAtTop() {
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }
}
