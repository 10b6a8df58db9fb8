/*
 * Three-tab pager for a circle. newInstance stores idolTagId and the name of the initial tab as
 * arguments. onCreateView selects that tab only on first creation. createAdapter builds a
 * FragmentPagerAdapter in which positions 0 and 1 are the tweet list sorted by postTime and by
 * commentTime, and the last position is WeiboListFragment. TAB_NAMES, TAB_TITLES and the getItem
 * switch must keep the same order.
 */
package com.zenvano.fansclub.ui.circles;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseTabFragment;
import com.zenvano.fansclub.ui.weibo.WeiboListFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The circle page's tabs: the circle's tweets by post time ("tweet") and by comment time
 * ("comment"), and the idol's Weibo posts ("social"), opened on initTab.
 */
public class IdolTagCircleTabsFragment extends BaseTabFragment {
    /**
     * A name's index in this list is its pager position.
     */
    private static final List<String> TAB_NAMES = Arrays.asList("tweet", "comment", "social");
    private static final int[] TAB_TITLES = {R.string.my_circle_tweets_text_sort_by_post_time,
            R.string.my_circle_tweets_text_sort_by_comment_time, R.string.idol_tag_circle_tab_social};

    public static IdolTagCircleTabsFragment newInstance(long idolTagId, String initTab) {
        IdolTagCircleTabsFragment fragment = new IdolTagCircleTabsFragment();
        fragment.setLongArgument("idolTagId", idolTagId);
        fragment.setStringArgument("initTab", initTab);
        return fragment;
    }

    /** The position of a tab by name; an unknown name gives the first tab. */
    public static int getTabIndex(String tabName) {
        // indexOf gives -1 for an unknown or null name, which is clamped to 0. So "comment" gives
        // 1, and null gives 0.
        return Math.max(TAB_NAMES.indexOf(tabName), 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_pager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Skipped when there is saved state, so the initial tab does not override the restored
        // selection.
        if (savedInstanceState == null) {
            selectTab(getTabIndex(getStringArgument("initTab")));
        }
        return view;
    }

    @Override
    protected PagerAdapter createAdapter() {
        // Read once, outside the adapter, and captured by getItem for all three pages.
        long idolTagId = getLongArgument("idolTagId");
        return new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return IdolTagCircleTweetsFragment.newInstance(idolTagId, "postTime");
                    case 1:
                        return IdolTagCircleTweetsFragment.newInstance(idolTagId, "commentTime");
                    // Covers position 2, since getCount allows no higher position.
                    default:
                        return WeiboListFragment.newInstance(idolTagId);
                }
            }

            @Override
            public int getCount() {
                // The length of the title array sets the tab count, so a new tab needs an entry
                // here, in TAB_NAMES and in the switch.
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }
        };
    }
}
