/*
 * Endless recycler view for use inside a ScrollView or NestedScrollView. Its own scroll listener
 * is disabled. On attach it remembers the view that follows it in its parent and registers a
 * scroll-changed listener on the nearest scroll ancestor. When that following view becomes
 * visible, loadNextPage runs, so only tail loading is triggered here. The listener is removed on
 * detach.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.zenvano.android.infra.utils.ViewUtils;

public class EndlessRecyclerViewForScrollView extends EndlessRecyclerView {

    private View nextSibling;
    private View attachedScrollContainer;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public EndlessRecyclerViewForScrollView(Context context) {
        super(context);
        setFocusable(false);
    }

    public EndlessRecyclerViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    public EndlessRecyclerViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(false);
    }

    /**
     * Final, so setDataLoader adds no RecyclerView scroll listener for this class or its
     * subclasses.
     */
    @Override
    protected final void addEndlessScrollListener() {
        // scrolling is tracked through the enclosing scroll view instead.
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The sibling is looked up once per attach, so a view added after this one later does not
        // become the trigger.
        int myIndex = ((ViewGroup) getParent()).indexOfChild(this);
        // Needs a ViewGroup parent. When this view is the parent's last child, the next sibling is
        // null and scrolling does not load a page.
        nextSibling = ((ViewGroup) getParent()).getChildAt(myIndex + 1);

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
                        // getLocalVisibleRect is true when any part of the sibling shows. Each
                        // scroll event then calls loadNextPage, whose loading check stops repeated
                        // requests while a load runs.
                        boolean visible = nextSibling != null
                                && nextSibling.getLocalVisibleRect(scrollBounds);
                        if (visible) {
                            loadNextPage();
                        }
                    }
                };
        // Kept so that detach removes the listener from the observer it was added to.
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
}
