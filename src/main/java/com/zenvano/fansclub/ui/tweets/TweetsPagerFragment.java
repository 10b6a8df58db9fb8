/*
 * Hosts the tweets tab as a one-page pager holding a my-circles tweet list sorted by post time. It
 * adds a compose button to the top tab bar and marks the bottom bar's tweets tab each time it
 * becomes visible.
 */
package com.zenvano.fansclub.ui.tweets;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseTabFragment;
import com.zenvano.fansclub.ui.main.MainBottomBar;
import com.zenvano.fansclub.utils.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * The tweets tab: the my-circles header and the tweets of the user's circles (TweetListFragment),
 * with a compose button in the top tab bar.
 */
public class TweetsPagerFragment extends BaseTabFragment {

    public static TweetsPagerFragment newInstance() {
        return new TweetsPagerFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tweets_pager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The button text is set after super has created the tab bar.
        tabLayoutOnTop.setFunc1ButtonText("{fan-zengjia}");
        // Starts compose with no idolTagId extra, so no circle is preselected there.
        view.findViewById(R.id.btn_func1).setOnClickListener(
                v -> ActivityNavigator.start(getActivity(), TweetComposeActivity.class));
        return view;
    }

    @Override
    public void onVisible() {
        // The event is posted sticky, so a bottom bar that subscribes later still gets the last
        // selected tab.
        super.onVisible();
        // the bar marks this tab also when Home opens it (more tweets)
        EventBus.getDefault().postSticky(new MainBottomBar.TabSelectEvent(R.id.tab_tweets));
    }

    @Override
    protected PagerAdapter createAdapter() {
        return new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the pager has no fragment for the page, and a new
                // post-time list is made at that point.
                return TweetListFragment.newInstance("postTime");
            }

            @Override
            public int getCount() {
                // There is a single page, so the title below ignores its position.
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(R.string.tweets_pager_text_circles);
            }
        };
    }
}
