/*
 * Shows one user's articles by handing the userId extra to UserNewsFragmentFactory.
 */
package com.zenvano.fansclub.ui.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class UserArticleNewsActivity extends BaseListFragmentActivity {

    /**
     * Zero until onCreate reads the extra.
     */
    private long userId;

    /**
     * Title resource is fixed here; the list comes from createMainFragment.
     */
    public UserArticleNewsActivity() {
        super(R.string.activity_user_articles_title);
    }

    @Override
    public final Fragment createMainFragment() {
        // The path and filter are chosen by the factory; this only passes the id along.
        return UserNewsFragmentFactory.newInstance(userId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; createMainFragment uses this field, so it must be set before the
        // fragment is built.
        userId = getLongExtra("userId");
        if (userId <=0) {
            // an invalid user id is not handled
        }
    }
}
