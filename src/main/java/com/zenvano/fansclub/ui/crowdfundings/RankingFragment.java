/*
 * Payer ranking for one crowdfunding, built on SingleRankingFragment. newInstance stores
 * crowdfundingId, and loadData requests /payment/get_ranking for that CROWDFUNDING item in a
 * single call.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import com.zenvano.fansclub.ui.single_ranking.SingleRankingFragment;

/**
 * Who paid a crowdfunding the most, most first (values in cents).
 */
public class RankingFragment extends SingleRankingFragment {

    public static RankingFragment newInstance(long crowdfundingId) {
        RankingFragment fragment = new RankingFragment();
        fragment.setLongArgument("crowdfundingId", crowdfundingId);
        return fragment;
    }

    @Override
    public String getRequestKey() {
        return "/payment/get_ranking";
    }

    @Override
    public void loadData() {
        // Fetches one page of at most 100 entries; nothing past the hundredth payer is requested.
        apiService.request(getRequestKey(), "payItemType", "CROWDFUNDING",
                "payItemId", getLongArgument("crowdfundingId"), "pageSize", 100);
    }
}
