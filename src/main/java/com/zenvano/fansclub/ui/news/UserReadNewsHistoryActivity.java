/*
 * Shows the news a user has read as a NewsListFragment filtered by the userId extra.
 */
package com.zenvano.fansclub.ui.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

/**
 * The news a user has read, last read first.
 */
public class UserReadNewsHistoryActivity extends BaseListFragmentActivity {

    private long userId;

    public UserReadNewsHistoryActivity() {
        super(R.string.activity_user_read_news_history_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createMainFragment reads this field, so the list is filtered by this id only if it is
        // built after this line.
        userId = getLongExtra("userId");
    }

    @Override
    public Fragment createMainFragment() {
        // The id is sent as text. For example, 42 gives userId "42".
        return NewsListFragment.newInstance("/news/get_read_list_by_user", "userId", String.valueOf(userId));
    }
}
