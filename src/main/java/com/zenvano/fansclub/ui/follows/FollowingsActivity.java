/*
 * Lists FollowableUser rows from the followings path, with the userId extra sent as the userId
 * parameter; it differs from FollowersActivity only in path and title.
 */
package com.zenvano.fansclub.ui.follows;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;
import com.zenvano.fansclub.ui.crowdfundings.ItemListFragment;

/**
 * The users whom the user of the "userId" extra follows.
 */
public class FollowingsActivity extends BaseListFragmentActivity {

    public FollowingsActivity() {
        super(R.string.activity_followings_title);
    }

    @Override
    public Fragment createMainFragment() {
        return ItemListFragment.create("/user/get_followings", FollowableUser.class, "userId", getLongExtra("userId"));
    }
}
