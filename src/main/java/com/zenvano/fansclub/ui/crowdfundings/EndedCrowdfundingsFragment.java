/*
 * Fixes ItemListFragment to /crowdfunding/get_ended_list with CrowdfundingItem rows, adding no
 * request arguments.
 */
package com.zenvano.fansclub.ui.crowdfundings;

/**
 * The crowdfundings that have ended, newest first (the second tab of CrowdfundingsActivity).
 */
public class EndedCrowdfundingsFragment extends ItemListFragment {

    public static EndedCrowdfundingsFragment newInstance() {
        return setUp(new EndedCrowdfundingsFragment(), "/crowdfunding/get_ended_list", CrowdfundingItem.class);
    }
}
