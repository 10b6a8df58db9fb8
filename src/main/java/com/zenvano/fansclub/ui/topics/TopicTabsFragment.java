/*
 * Builds the topic page's two-tab pager: the topic's tweets and its video news. Both lists ask the
 * server by topic id or, when the id is 0, by topic name. The factories store id, name and
 * starting tab as arguments. createAdapter reads them to build the pages, and onCreateView then
 * selects the requested tab. The fragments list is rebuilt in createAdapter and later updated by
 * the pager, so readers of it get the pages actually shown.
 */
package com.zenvano.fansclub.ui.topics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseTabFragment;
import com.zenvano.fansclub.ui.tweets.PagedListFragment;
import com.zenvano.fansclub.ui.tweets.TweetItem;
import com.zenvano.fansclub.ui.tweets.TweetListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The topic's tabs: its tweets ("tweet") and its video news ("video"), opened on initTab.
 */
public class TopicTabsFragment extends BaseTabFragment {
    /**
     * The order must match the page order in createAdapter and the titles in getPageTitle.
     */
    private static final List<String> TAB_NAMES = Arrays.asList("tweet", "video");

    /** The tab pages, in tab order; the pager's own instances once it has made them. */
    public final List<Fragment> fragments = new ArrayList<>();

    public static TopicTabsFragment forTopicId(long id, String initTab) {
        // The id must be positive for createAdapter to use it instead of the null name.
        return create(id, null, initTab);
    }

    public static TopicTabsFragment forTopicName(String name, String initTab) {
        // Id 0 makes createAdapter fall back to the name.
        return create(0, name, initTab);
    }

    private static TopicTabsFragment create(long topicId, String topicName, String initTab) {
        TopicTabsFragment fragment = new TopicTabsFragment();
        fragment.setLongArgument("topicId", topicId);
        fragment.setStringArgument("topicName", topicName);
        fragment.setStringArgument("initTab", initTab);
        return fragment;
    }

    /** The position of a tab by name; an unknown name gives the first tab. */
    public int getTabIndex(String tabName) {
        // indexOf gives -1 for an unknown or null name, and max raises that to 0. So "photo" gives
        // 0 and "video" gives 1.
        return Math.max(TAB_NAMES.indexOf(tabName), 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_pager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Comes after super, which builds the pager that the tab selection needs.
        selectTab(getTabIndex(getStringArgument("initTab")));
        return view;
    }

    @Override
    protected PagerAdapter createAdapter() {
        long topicId = getLongArgument("topicId");
        // the lists name the topic by id, or by name when the page was opened with a name
        Object[] topic = topicId > 0 ? new Object[] {"topicId", topicId}
                : new Object[] {"topicName", getStringArgument("topicName")};
        // Cleared so that a second adapter build starts the list over instead of appending two
        // more pages.
        fragments.clear();
        fragments.add(PagedListFragment.setup(new TweetListFragment(), "/tweet/get_list_by_topic", TweetItem.class, topic));
        fragments.add(VideoListFragment.newInstance(topic));
        return new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Every position other than 0 gets the videos title.
                return getString(position == 0 ? R.string.topic_tab_tweets : R.string.topic_tab_videos);
            }

            /** A page restored by the fragment manager takes the place of the one made above. */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super first looks for a fragment already attached for this position and calls
                // getItem only when none is found.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        };
    }
}
