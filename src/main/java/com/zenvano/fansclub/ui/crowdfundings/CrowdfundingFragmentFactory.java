/*
 * Static-only factory that builds an ItemListFragment of one user's crowdfundings.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.support.v4.app.Fragment;

/**
 * The list of the crowdfundings a user has started, newest first.
 */
public final class CrowdfundingFragmentFactory {

    private CrowdfundingFragmentFactory() {
    }

    public static Fragment create(long userId) {
        // userId is stored as a long argument, which ItemListFragment copies into every page
        // request.
        return ItemListFragment.create("/crowdfunding/get_list_by_user", CrowdfundingItem.class, "userId", userId);
    }
}
