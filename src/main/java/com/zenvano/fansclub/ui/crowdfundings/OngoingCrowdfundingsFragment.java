/*
 * Fixes ItemListFragment to /crowdfunding/get_active_list with CrowdfundingItem rows, adding no
 * request arguments.
 */
package com.zenvano.fansclub.ui.crowdfundings;

/**
 * The crowdfundings going on now, newest first (the first tab of CrowdfundingsActivity).
 */
public class OngoingCrowdfundingsFragment extends ItemListFragment {

    public static OngoingCrowdfundingsFragment newInstance() {
        return setUp(new OngoingCrowdfundingsFragment(), "/crowdfunding/get_active_list", CrowdfundingItem.class);
    }
}
