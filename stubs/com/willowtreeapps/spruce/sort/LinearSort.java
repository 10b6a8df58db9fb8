// Stand-in for Spruce's com.willowtreeapps.spruce.sort.LinearSort (not served): children start one after
// another along a direction, interObjectDelay ms apart; children level with each other start together.
package com.willowtreeapps.spruce.sort;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.TreeSet;

public class LinearSort implements SortFunction {

    public enum Direction {
        TOP_TO_BOTTOM, BOTTOM_TO_TOP, LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }

    private final long interObjectDelay;
    private final boolean reversed;
    private final Direction direction;

    public LinearSort(long interObjectDelay, boolean reversed, Direction direction) {
        this.interObjectDelay = interObjectDelay;
        this.reversed = reversed;
        this.direction = direction;
    }

    private int position(View view) {
        switch (direction) {
            case BOTTOM_TO_TOP:
                return -view.getBottom();
            case LEFT_TO_RIGHT:
                return view.getLeft();
            case RIGHT_TO_LEFT:
                return -view.getRight();
            default:
                return view.getTop();
        }
    }

    @Override
    public long[] getTimeOffsets(ViewGroup parent, List<View> children) {
        TreeSet<Integer> positions = new TreeSet<>();
        for (View child : children) positions.add(position(child));
        long[] delays = new long[children.size()];
        for (int i = 0; i < delays.length; i++) {
            int rank = positions.headSet(position(children.get(i))).size();
            delays[i] = (reversed ? positions.size() - 1 - rank : rank) * interObjectDelay;
        }
        return delays;
    }
}
