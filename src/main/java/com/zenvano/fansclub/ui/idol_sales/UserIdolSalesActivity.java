/*
 * Uses the same list and row type as the full sale list, but the request is narrowed to one user.
 */
package com.zenvano.fansclub.ui.idol_sales;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;
import com.zenvano.fansclub.ui.crowdfundings.ItemListFragment;

/**
 * The idol sales a user ("userId") has started, newest first.
 */
public class UserIdolSalesActivity extends BaseListFragmentActivity {

    public UserIdolSalesActivity() {
        super(R.string.activity_user_idol_sales_title);
    }

    @Override
    public Fragment createMainFragment() {
        // The user id is read from the intent when the fragment is made and goes out as the userId
        // parameter.
        return ItemListFragment.create("/idol_sale/get_list_by_user", IdolSaleItem.class, "userId", getLongExtra("userId"));
    }
}
