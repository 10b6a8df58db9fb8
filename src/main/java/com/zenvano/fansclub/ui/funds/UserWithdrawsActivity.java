package com.zenvano.fansclub.ui.funds;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;
import com.zenvano.fansclub.ui.crowdfundings.ItemListFragment;

/**
 * The withdrawals of the user of the "userId" extra, newest first; processing ones can be cancelled.
 */
public class UserWithdrawsActivity extends BaseListFragmentActivity {

    public UserWithdrawsActivity() {
        super(R.string.activity_user_withdraws_title);
    }

    @Override
    public Fragment createMainFragment() {
        return ItemListFragment.create("/withdraw/get_list_by_user", WithdrawItem.class, "userId", getLongExtra("userId"));
    }
}
