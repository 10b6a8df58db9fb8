package com.zenvano.fansclub.ui.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class UserNewsActivity extends BaseListFragmentActivity {

    private long userId;

    /**
     * Title resource is fixed here; the list comes from createFragment.
     */
    public UserNewsActivity() {
        super(R.string.activity_user_articles_title);
    }

    @Override
    protected final Fragment createFragment() {
        return UserNewsFragmentFactory.newInstance(userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; createFragment uses this field, so it must be set before the
        // fragment is built.
        userId = getLongExtra("userId");
        if (userId <=0) {
            // an invalid user id is not handled
        }
    }
}
