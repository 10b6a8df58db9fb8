/*
 * Hosts the two rankings pages in a pager where the page index decides the content: 0 builds a
 * votes list and 1 a rankings list. When it becomes visible, it posts a sticky tab-select event
 * for the main bottom bar.
 */
package com.zenvano.fansclub.ui.rankings;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseTabFragment;
import com.zenvano.fansclub.ui.main.MainBottomBar;

import org.greenrobot.eventbus.EventBus;

/**
 * The rankings tab of the main screen: page 0 the votes, page 1 the rankings.
 */
public class RankingsPagerFragment extends BaseTabFragment {

    public static RankingsPagerFragment newInstance() {
        return new RankingsPagerFragment();
    }

    /**
     * Uses the same indexes as the adapter: 0 for votes, 1 for rankings.
     */
    public void selectPage(int index) {
        selectTab(index);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_pager;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // the bar marks this tab also when Home opens it (votes and rankings tiles)
        EventBus.getDefault().postSticky(new MainBottomBar.TabSelectEvent(R.id.tab_rankings));
    }

    @Override
    protected PagerAdapter createAdapter() {
        return new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when a page is first needed; after that, the child fragment manager
                // keeps the fragment it made.
                return RankingListFragment.newInstance(position == 0);
            }

            @Override
            public int getCount() {
                // Must match the two page kinds and the two titles.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.rankings_tab_votes : R.string.rankings_tab_rankings);
            }
        };
    }
}
