/*
 * Carries the RefreshableLayout whose pull-to-refresh began, so that subscribers can tell which
 * list to reload.
 */
package com.zenvano.android.infra.events;

import com.zenvano.android.infra.ui.components.RefreshableLayout;

/**
 * Posted by a RefreshableLayout when the user pulls it to refresh.
 */
public class RefreshStartEvent {

    /**
     * Subscribers compare this with their own layout to claim the event.
     */
    public final RefreshableLayout refreshable;

    public RefreshStartEvent(RefreshableLayout refreshable) {
        this.refreshable = refreshable;
    }
}
