// Stand-in for Spruce's com.willowtreeapps.spruce.sort.SortFunction (not served): the start delay of each
// child in an animated ViewGroup.
package com.willowtreeapps.spruce.sort;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface SortFunction {
    /** Delays in ms, in the order of children. */
    long[] getTimeOffsets(ViewGroup parent, List<View> children);
}
