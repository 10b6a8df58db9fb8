/*
 * Vertical layout with a header child above a body child. It scrolls the header out of view, up to
 * the header height minus the toolbar height, before handing drags to the body. Touch moves are
 * intercepted while the header is partly scrolled, when the header is fully shown and the finger
 * moves up, or when it is fully hidden, the finger moves down and the content fragment reports it
 * is at the top. scrollTo clamps every offset, reports a rate to the listener and sets the state
 * that the intercept check reads. Flings run through an OverScroller that computeScroll steps each
 * frame.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.circles.CircleFragmentBase;
import com.zenvano.fansclub.ui.topics.TopicFragmentBase;

public class StickyHeaderLayout extends BaseLinearLayout {
    public interface ScrollListener {
        void onScroll(float rate);
    }

    private View header;
    private View body;
    /**
     * Only CircleFragmentBase and TopicFragmentBase instances are checked for isAtTop; with any
     * other value, a downward drag at full scroll is left to the children.
     */
    public android.support.v4.app.Fragment contentFragment;

    private OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int maxScrollY;
    private int maxFlingVelocity;
    private int minFlingVelocity;

    private int lastTouchY;
    private ScrollListener scrollListener;
    /**
     * Set by scrollTo: COLLAPSED at scroll 0, UNCOLLAPSED at maxScrollY, and SMOOTH in between.
     */
    private int scrollState = STATE_COLLAPSED;

    private static final int STATE_COLLAPSED = 0x1;
    private static final int STATE_SMOOTH = 0x2;
    private static final int STATE_UNCOLLAPSED = 0x3;

    public StickyHeaderLayout(Context context) {
        this(context, null);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void abortFling() {
        if (!scroller.isFinished()) scroller.abortAnimation();
    }

    /**
     * A finger moving up means y is smaller than lastTouchY. For example, at scroll 0 with
     * lastTouchY 500 and y 480, the move is taken and the layout scrolls by 20.
     */
    private boolean shouldInterceptMove(int y) {
        return (scrollState == STATE_SMOOTH)
            || (scrollState == STATE_COLLAPSED && lastTouchY > y)
            || (scrollState == STATE_UNCOLLAPSED && (y > lastTouchY)
                    && ((contentFragment instanceof CircleFragmentBase && ((CircleFragmentBase) contentFragment).isAtTop())
                    || (contentFragment instanceof TopicFragmentBase && ((TopicFragmentBase) contentFragment).isAtTop())));
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Assumes the first child is the header and the second is the body.
        header = getChildAt(0);
        body = getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted;
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                intercepted = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Decided against the previous y, before lastTouchY is updated.
                intercepted = shouldInterceptMove(y);
                lastTouchY = y;
                break;
            default:
                intercepted = super.onInterceptTouchEvent(ev);
                break;
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);

        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortFling();
                lastTouchY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The delta is positive when the finger moves up, which raises scrollY; scrollTo
                // clamps the result.
                scrollBy(0, lastTouchY - y);
                if (!shouldInterceptMove(y)) {
                    // Once interception no longer applies, the event is re-sent as a DOWN so the
                    // children start a fresh gesture from this point.
                    ev.setAction(MotionEvent.ACTION_DOWN);
                    dispatchTouchEvent(ev);
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second, capped at maxFlingVelocity; it is negated for
                // the fling because a downward finger speed must lower scrollY.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                if (Math.abs(velocityTracker.getYVelocity()) > minFlingVelocity) {
                    scroller.fling(0, getScrollY(), 0, -(int) velocityTracker.getYVelocity(), 0, 0, 0, maxScrollY);
                    invalidate();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                abortFling();
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // maxScrollY is computed once, on the first focus gain while it is still 0. For example, a
        // 600 px header and a 168 px toolbar give 432.
        if (hasFocus && maxScrollY == 0) {
            BaseActivity baseActivity = (BaseActivity) ViewUtils.getActivity(getContext());
            int toolbarHeight = baseActivity.getSupportActionBar().getHeight();
            maxScrollY = header.getMeasuredHeight() - toolbarHeight;

            ViewGroup.LayoutParams layoutParams = body.getLayoutParams();
            // The body is sized to the layout height minus the toolbar, so it fills the area below
            // the toolbar once the header is fully scrolled.
            int bodyHeight = getHeight() - toolbarHeight;
            if (layoutParams.height != bodyHeight) {
                layoutParams.height = getHeight() - toolbarHeight;
                body.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        y = Math.min(Math.max(y, 0), maxScrollY);
        if (y != getScrollY()) {
            super.scrollTo(0, y);
        }

        // call the listener
        if (scrollListener != null) {
            // The rate is 1 when the header is fully shown and 0 at maxScrollY; for example, max
            // 432 and scrollY 216 give 0.5.
            float rate = (maxScrollY - getScrollY()) * 1.0f / maxScrollY;
            scrollListener.onScroll(rate);
        }

        // set scroll status
        if (getScrollY() >= maxScrollY) {
            scrollState = STATE_UNCOLLAPSED;
        } else if (getScrollY() <= 0) {
            scrollState = STATE_COLLAPSED;
        } else {
            scrollState = STATE_SMOOTH;
        }
    }

    public void setOnScrollChangeListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
