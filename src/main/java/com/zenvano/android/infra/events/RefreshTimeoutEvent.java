/*
 * Carries the RefreshableLayout whose refresh has run too long, so that the subscriber that owns
 * it can react.
 */
package com.zenvano.android.infra.events;

import com.zenvano.android.infra.ui.components.RefreshableLayout;

/**
 * Posted by a RefreshableLayout whose refresh is still running after its timeout.
 */
public class RefreshTimeoutEvent {

    /**
     * The layout that timed out; subscribers match it against their own.
     */
    public final RefreshableLayout refreshable;

    public RefreshTimeoutEvent(RefreshableLayout refreshable) {
        this.refreshable = refreshable;
    }
}
