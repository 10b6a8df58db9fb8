/*
 * Makes a pull gesture post an event on the default EventBus, and reports a refresh still spinning
 * after a timeout. The timeout check is posted on each pull and removed by stopRefreshing or by
 * the next pull, so at most one check is pending at a time. Subclasses override canChildScrollUp
 * and pass a view type to the protected helper, which searches the layout's tree for the view
 * whose scroll position decides whether a pull may start.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zenvano.android.infra.events.RefreshStartEvent;
import com.zenvano.android.infra.events.RefreshTimeoutEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Pull-to-refresh container. A pull posts RefreshStartEvent; a refresh not stopped within
 * REFRESH_TIMEOUT_MILLIS posts RefreshTimeoutEvent. Both carry this layout, so a screen can tell
 * its own layout from others.
 */
public class RefreshableLayout extends SwipeRefreshLayout {

    /**
     * Ten seconds.
     */
    private static final long REFRESH_TIMEOUT_MILLIS = 10000;

    private final Runnable timeoutCheck = () -> {
        // Checks the state again when it runs. A refresh ended with setRefreshing(false) instead
        // of stopRefreshing leaves the check posted, and in that case nothing is posted.
        if (isRefreshing()) {
            EventBus.getDefault().post(new RefreshTimeoutEvent(this));
        }
    };

    public RefreshableLayout(Context context) {
        this(context, null);
    }

    public RefreshableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only a user's pull calls this; setRefreshing(true) does not.
        setOnRefreshListener(() -> {
            // Removing the check first means a second pull restarts the ten-second window instead
            // of adding a second check.
            removeCallbacks(timeoutCheck);
            postDelayed(timeoutCheck, REFRESH_TIMEOUT_MILLIS);
            EventBus.getDefault().post(new RefreshStartEvent(this));
        });
    }

    public void stopRefreshing() {
        removeCallbacks(timeoutCheck);
        setRefreshing(false);
    }

    /**
     * Asks the first descendant of the given type, which need not be the direct child, whether it
     * can scroll up; without one, SwipeRefreshLayout's own check of the direct child decides.
     */
    protected boolean canChildScrollUp(Class<? extends View> type) {
        View child = findDescendant(this, type);
        // canScrollVertically(-1) is true while the view can still scroll up, and in that case the
        // gesture goes to the view instead of starting a refresh.
        return child != null ? child.canScrollVertically(-1) : super.canChildScrollUp();
    }

    private static View findDescendant(View view, Class<? extends View> type) {
        // The search starts at the view itself and goes depth first in child order. The match
        // returned is the first one along that walk, not necessarily the shallowest one.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i ++) {
                View found = findDescendant(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
