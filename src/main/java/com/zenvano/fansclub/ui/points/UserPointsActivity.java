/*
 * Hosts one user's points list. It passes its title to the base list activity, reads the "userId"
 * extra in onCreate, and hands that id to UserPointsFragment when the base class asks for the main
 * fragment.
 */
package com.zenvano.fansclub.ui.points;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class UserPointsActivity extends BaseListFragmentActivity {

    private long userId;

    public UserPointsActivity() {
        super(R.string.activity_user_points_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userId = getLongExtra("userId");
        if (userId <= 0) {
        }
    }

    @Override
    public final Fragment createMainFragment() {
        return UserPointsFragment.newInstance(userId);
    }
}
