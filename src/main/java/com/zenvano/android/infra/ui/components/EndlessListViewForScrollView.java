/*
 * Makes a list that sits inside a ScrollView or NestedScrollView take its full content height and
 * load more rows when its loading indicator scrolls into view. The list's own scroll hook is
 * disabled. On attach it registers a scroll-changed listener with the nearest scroll ancestor's
 * view tree observer, and on detach it removes that listener, so attach and detach must come in
 * pairs.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.zenvano.android.infra.utils.ViewUtils;

public class EndlessListViewForScrollView extends EndlessListView {

    private View attachedScrollContainer;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    /**
     * Each constructor turns focus off so the list does not take focus inside the enclosing scroll
     * view.
     */
    public EndlessListViewForScrollView(Context context) {
        super(context);
        setFocusable(false);
    }

    public EndlessListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    public EndlessListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(false);
    }

    /**
     * Final, so subclasses cannot bring back the list's own scroll tracking.
     */
    @Override
    protected final void installScrollListener() {
        // scrolling is tracked through the enclosing scroll view instead.
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A ScrollView ancestor wins; NestedScrollView is searched only when there is none.
        final View scrollViewAncestor = ViewUtils.findAncestor(this, ScrollView.class);
        final View anchor = scrollViewAncestor != null
                ? scrollViewAncestor
                : ViewUtils.findAncestor(this, NestedScrollView.class);

        if (anchor == null) {
            // anchor cannot be found.
            return;
        }

        // The listener is added on every attach and removed on detach.
        scrollChangedListener =
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        Rect scrollBounds = new Rect();
                        anchor.getHitRect(scrollBounds);
                        // getLocalVisibleRect returns true when any part of the indicator is on
                        // screen. This runs on every scroll event, so tryLoadMoreAtTail can be
                        // called many times while the indicator stays visible.
                        boolean visible = loadingIndicator != null
                                && loadingIndicator.getLocalVisibleRect(scrollBounds);
                        if (visible) {
                            tryLoadMoreAtTail();
                        }
                    }
                };
        // Kept so that detach removes the listener from the same observer it was added to.
        attachedScrollContainer = anchor;
        anchor.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (attachedScrollContainer != null) {
            attachedScrollContainer.getViewTreeObserver()
                    .removeOnScrollChangedListener(scrollChangedListener);
            attachedScrollContainer = null;
            scrollChangedListener = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * AT_MOST with a very large size lets the list take its whole content height. The shift keeps
     * that size inside the bits MeasureSpec leaves after its two mode bits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // to disable inner scrolling.
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
        );
    }
}
