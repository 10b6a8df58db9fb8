/*
 * A ViewPager meant to sit inside another scrolling parent, which decides for each gesture whether
 * that parent may take over the touches. On touch-down it records the start point and blocks
 * parent interception. On each move it lets the parent intercept only for mostly vertical drags,
 * or for swipes past the first or last page.
 */
package com.zenvano.fansclub.ui.emoticons;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildViewPager extends ViewPager {

    /**
     * Touch-down coordinates, compared with each move event to find the drag direction.
     */
    private float touchStartX;
    private float touchStartY;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int currentPosition = getCurrentItem();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = ev.getX();
                touchStartY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                float evX = ev.getX();
                float evY = ev.getY();
                // For a horizontal drag, the pager keeps the touch unless the swipe pushes past an
                // edge. A leftward swipe on the last page, or a rightward swipe on page 0,
                // releases the touch to the parent; for example, on page 0 a finger moving from x
                // 100 to 150 lets the parent scroll. getAdapter() must be set before a horizontal
                // move arrives.
                if (Math.abs(evX - touchStartX) > Math.abs(evY - touchStartY)) {
                    if (((currentPosition != getAdapter().getCount() - 1) || (!(touchStartX > evX))) &&
                            ((currentPosition != 0) || (!(touchStartX < evX)))) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    // Mostly vertical drags are handed to the parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
