/*
 * Lists FollowableUser rows from the followers path, with the userId extra sent as the userId
 * parameter; it differs from FollowingsActivity only in path and title.
 */
package com.zenvano.fansclub.ui.follows;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;
import com.zenvano.fansclub.ui.crowdfundings.ItemListFragment;

/**
 * The users who follow the user of the "userId" extra.
 */
public class FollowersActivity extends BaseListFragmentActivity {

    public FollowersActivity() {
        super(R.string.activity_followers_title);
    }

    @Override
    public Fragment createMainFragment() {
        return ItemListFragment.create("/user/get_followers", FollowableUser.class, "userId", getLongExtra("userId"));
    }
}
