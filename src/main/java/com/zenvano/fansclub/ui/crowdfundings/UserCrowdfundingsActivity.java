/*
 * Screen with a fixed title that lists one user's crowdfundings, reading the user id from the
 * "userId" extra and passing it to the fragment factory.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class UserCrowdfundingsActivity extends BaseListFragmentActivity {

    private long userId;

    public UserCrowdfundingsActivity() {
        super(R.string.activity_user_crowdfundings_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createMainFragment builds its fragment from this field, so if it ran before this
        // assignment it would receive 0.
        userId = getLongExtra("userId");
        if (userId <= 0) {
        }
    }

    @Override
    public final Fragment createMainFragment() {
        return CrowdfundingFragmentFactory.create(userId);
    }
}
