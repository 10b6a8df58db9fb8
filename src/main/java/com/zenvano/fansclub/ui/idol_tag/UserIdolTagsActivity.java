/*
 * Shows the idol tags of one user in a list screen: it reads the user id from the launching
 * intent's userId extra and passes that id to the fragment factory.
 */
package com.zenvano.fansclub.ui.idol_tag;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class UserIdolTagsActivity extends BaseListFragmentActivity {
    private long userId;

    public UserIdolTagsActivity() {
        super(R.string.activity_user_idol_tags_title);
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
        // Passes on the id that onCreate stored, so the list covers only that user.
        return UserIdolTagsFragmentFactory.newInstance(userId);
    }
}
