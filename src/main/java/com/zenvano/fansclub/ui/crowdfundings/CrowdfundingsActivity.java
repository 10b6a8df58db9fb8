/*
 * Tabbed list of crowdfundings with two pages, ongoing and ended, supplied by TabPagerAdapter. The
 * create action in its menu opens CrowdfundingCreateActivity only when the session marks the user
 * as both certified and allowed to post crowdfundings. Otherwise, a notice says which requirement
 * is missing.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Menu;
import android.view.MenuItem;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.dialogs.ConfirmDialog;
import com.zenvano.fansclub.ui.BaseTabActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

public class CrowdfundingsActivity extends BaseTabActivity {
    public CrowdfundingsActivity() {
        super(R.layout.activity_tab_layout, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_crowdfundings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // configure actionbar items
            case R.id.action_create_new: {
                // Both session flags must be true to create; when both are false the not-certified
                // message is shown, because certify is checked first.
                if (!userInfo.getSession().getBoolean("certify")
                        || !userInfo.getSession().getBoolean("canPostCrowdfunding")) {
                    String title;
                    int textId;
                    if (!userInfo.getSession().getBoolean("certify")) {
                        title = getString(R.string.common_text_notify);
                        textId = R.string.crowdfundings_text_not_certify;
                    } else {
                        title = getString(R.string.common_text_notify);
                        textId = R.string.crowdfundings_text_no_right;
                    }
                    ConfirmDialog.create(this, title, getString(textId)).show();
                } else {
                    ActivityNavigator.start(this, CrowdfundingCreateActivity.class);
                }
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public final FragmentPagerAdapter createPagerAdapter() {
        return new TabPagerAdapter(getSupportFragmentManager());
    }

    /**
     * Fixed two-page adapter; getCount, getPageTitle and getItem must stay in step, with position
     * 0 the ongoing list and position 1 the ended list.
     */
    private static final class TabPagerAdapter extends FragmentPagerAdapter {
        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0: {
                    return "正在进行";
                }
                case 1: {
                    return "已经结束";
                }
                default: {
                    // FragmentPagerAdapter asks only for positions below getCount, so these null
                    // branches are not reached while it returns 2.
                    return null;
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: {
                    return OngoingCrowdfundingsFragment.newInstance();
                }
                case 1: {
                    return EndedCrowdfundingsFragment.newInstance();
                }
                default: {
                    return null;
                }
            }
        }
    }
}
