/*
 * Lists TopUpItem rows from the top-ups-by-user path, with the userId extra sent as the userId
 * parameter; the base activity gets only the title.
 */
package com.zenvano.fansclub.ui.funds;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;
import com.zenvano.fansclub.ui.crowdfundings.ItemListFragment;

/**
 * The top-ups of the user of the "userId" extra, newest first.
 */
public class UserTopUpsActivity extends BaseListFragmentActivity {

    public UserTopUpsActivity() {
        super(R.string.activity_user_top_ups_title);
    }

    @Override
    public Fragment createMainFragment() {
        return ItemListFragment.create("/top_up/get_list_by_user", TopUpItem.class, "userId", getLongExtra("userId"));
    }
}
