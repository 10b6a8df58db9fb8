/*
 * A thin subclass of DividerItemDecoration that adds no behaviour of its own.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Divider drawn between the rows of a linear list, in the list's orientation.
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, int orientation) {
        // orientation is DividerItemDecoration.HORIZONTAL or VERTICAL, which the superclass
        // checks.
        super(context, orientation);
    }
}
