/*
 * Lists the payments made to one crowdfunding, taking its id from the crowdfundingId extra and
 * handing it to PaymentListFragment.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class CrowdfundingPaymentsActivity extends BaseListFragmentActivity {
    private long crowdfundingId;

    public CrowdfundingPaymentsActivity() {
        super(R.string.activity_crowdfunding_payments_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; createMainFragment builds the list from this value.
        crowdfundingId = getLongExtra("crowdfundingId");
        if (crowdfundingId <= 0) {
        }
    }

    @Override
    public final Fragment createMainFragment() {
        return PaymentListFragment.newInstance(crowdfundingId);
    }
}
