/*
 * Variant of EndlessGridView for use inside a ScrollView or NestedScrollView: it measures to its
 * full content height and lets the outer container scroll. The base scroll listener is switched
 * off. Instead, a scroll-changed listener added to the container on attach and removed on detach
 * calls loadMore while the loading row is on screen.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.zenvano.android.infra.utils.ViewUtils;

public class EndlessGridViewForScrollView extends EndlessGridView {

    /**
     * Kept so detach removes the listener from the same container it was added to.
     */
    private View attachedScrollContainer;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public EndlessGridViewForScrollView(final Context context) {
        super(context);

        this.setFocusable(false);
    }

    public EndlessGridViewForScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.setFocusable(false);
    }

    public EndlessGridViewForScrollView(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setFocusable(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The enclosing scroll container may be either a ScrollView or a NestedScrollView.
        final ScrollView scrollView =
                ViewUtils.findAncestor(EndlessGridViewForScrollView.this,
                        ScrollView.class);
        final NestedScrollView nestedScrollView =
                ViewUtils.findAncestor(EndlessGridViewForScrollView.this,
                        NestedScrollView.class);
        // Either container may be used; the ScrollView is picked when there is one.
        final View scrollContainer = scrollView != null ? scrollView : nestedScrollView;

        if (scrollContainer != null) {
            scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {

                @Override
                public void onScrollChanged() {
                    Rect localRect = new Rect();
                    scrollContainer.getHitRect(localRect);
                    // getLocalVisibleRect fills the rect with the loading row's visible part and
                    // returns true if any of it is on screen. loadingView is null until
                    // setDataLoader runs, and loadMore's own guards block repeats while a page
                    // loads.
                    if (loadingView != null && loadingView.getLocalVisibleRect(localRect)) {
                        loadMore();
                    }
                }
            };
            attachedScrollContainer = scrollContainer;
            scrollContainer.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing before super and clearing both fields lets a later attach register a fresh
        // listener without leaving the old one behind.
        if (attachedScrollContainer != null) {
            attachedScrollContainer.getViewTreeObserver()
                    .removeOnScrollChangedListener(scrollChangedListener);
            attachedScrollContainer = null;
            scrollChangedListener = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * setDataLoader calls this, so the grid's own OnScrollListener is never installed.
     */
    @Override
    protected final void setupScrollListener() {
        // Scrolling is tracked through the enclosing scroll container instead.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a very large AT_MOST height so the grid takes the full height of its
        // content inside the scroll container.

        heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The shift keeps the size within the 30 bits a MeasureSpec leaves after its two mode
        // bits; the parent's height spec is discarded.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
