/*
 * Shows a user's idol-sale orders on two tabs. onCreate reads the user id from the "userId" extra.
 * The inner pager adapter, returned by createPagerAdapter, builds one fragment per tab from that
 * id: UserIdolSaleOrdersFragment.Processing at position 0 and UserIdolSaleOrdersFragment.Ended at
 * position 1. It labels the tabs with fixed literal titles.
 */
package com.zenvano.fansclub.ui.idol_sales.orders;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseTabActivity;

public class UserIdolSaleOrdersActivity extends BaseTabActivity {
    private long userId;

    public UserIdolSaleOrdersActivity() {
        super(R.layout.activity_tab_layout, true);
    }

    @Override
    public final FragmentPagerAdapter createPagerAdapter() {
        return new UserIdolSaleOrdersPagerAdapter(getSupportFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getLongExtra("userId");
        if (0 >= userId) {
        }
    }

    /**
     * Non-static inner class, so getItem reads the enclosing activity's userId at the moment each
     * fragment is built.
     */
    private final class UserIdolSaleOrdersPagerAdapter extends FragmentPagerAdapter {

        public UserIdolSaleOrdersPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Positions other than 0 and 1 match no case and return null; getCount keeps the pager
            // inside that range.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = UserIdolSaleOrdersFragment.Processing.create(userId);
                    break;
                case 1:
                    fragment = UserIdolSaleOrdersFragment.Ended.create(userId);
                    break;
            }
            return fragment;
        }

        @Override
        public final int getCount() {
            // Must equal the number of cases handled in getItem and getPageTitle.
            return 2;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Titles are literal strings rather than resources, one per position; any other
            // position gets null.
            String pageTitle = null;
            switch (position) {
                case 0:
                    pageTitle = "处理中";
                    break;
                case 1:
                    pageTitle = "已结束";
                    break;
            }
            return pageTitle;
        }
    }
}
