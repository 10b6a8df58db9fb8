/*
 * Ranks the payers of one crowdfunding, reusing SingleRankingActivity with a RankingFragment for
 * the id from the crowdfundingId extra and showing each entry's value as money.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.single_ranking.SingleRankingActivity;

public class CrowdfundingRankingActivity extends SingleRankingActivity {
    private long crowdfundingId;

    public CrowdfundingRankingActivity() {
        super(R.string.activity_crowdfunding_ranking_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crowdfundingId = getLongExtra("crowdfundingId");
        if (crowdfundingId <= 0) {
        }
    }

    @Override
    public final Fragment createMainFragment() {
        return RankingFragment.newInstance(crowdfundingId);
    }

    @Override
    protected final String formatValue(RemoteObject item) {
        // value is in cents; dividing by 100. gives a double, so 50000 becomes 500.0.
        return getString(R.string.crowdfunding_ranking_text_amount, item.getLong("value") / 100.);
    }
}
