/*
 * Hosts the video news section as a pager of six category tabs, which the parent tab fragment
 * builds from the adapter returned by createAdapter. Once the view exists, it labels the extra top
 * button, selects the first tab and keeps all pages alive. On becoming visible it tells the bottom
 * bar which tab is current, and the extra button opens a screen chosen by a session flag.
 */
package com.zenvano.fansclub.ui.videos.video_news_pager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseTabFragment;
import com.zenvano.fansclub.ui.main.MainBottomBar;
import com.zenvano.fansclub.ui.news.VideoNewsComposeActivity;
import com.zenvano.fansclub.ui.other.OpenFansColumnActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;

public class VideoNewsPagerFragment extends BaseTabFragment {
    public static VideoNewsPagerFragment newInstance() {
        return new VideoNewsPagerFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        tabLayoutOnTop.setFunc1ButtonText("{fan-zengjia}");
        selectTab(0);
        // With 6 pages the limit is 5, so every tab stays attached and switching never recreates a
        // page; adapter must already be set by the parent's onCreateView.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        return view;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_video_news_pager;
    }

    @Override
    public final void onVisible() {
        super.onVisible();

        // Sticky, so a bottom bar that subscribes after this post still receives the selected tab
        // id.
        EventBus.getDefault().postSticky(new MainBottomBar.TabSelectEvent(R.id.tab_video_news));
    }

    @Override
    protected final PagerAdapter createAdapter() {
        return new VideoTabAdapter(getChildFragmentManager());
    }

    @OnClick
    public void onComposeClick(View view) {
        Class<? extends Activity> activityClass;
        // Users allowed to post video news go straight to compose; everyone else goes to the
        // column opening screen.
        if (sessionProvider.get().isTrue("canPostVideoNews")) {
            activityClass = VideoNewsComposeActivity.class;
        } else {
            activityClass = OpenFansColumnActivity.class;
        }
        ActivityNavigator.start(getContext(), activityClass);
    }

    private static final class VideoTabAdapter extends FragmentPagerAdapter {
        private VideoTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for a position, so
            // each call builds a new instance; the order must match getPageTitle.
            switch (position) {
                case 0:
                    return RecommendVideoFragment.newInstance();
                case 1:
                    return NewsVideoFragment.newInstance();
                case 2:
                    return TopicVideoFragment.newInstance();
                case 3:
                    return FanShotVideoFragment.newInstance();
                case 4:
                    return MusicVideoFragment.newInstance();
                case 5:
                    return OtherVideoFragment.newInstance();
                default:
                    return null;
            }
        }

        @Override
        public final int getCount() {
            // Must equal the number of cases in getItem and getPageTitle; the null defaults are
            // reached only for positions outside 0 to 5.
            return 6;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "推荐";
                case 1:
                    return "资讯";
                case 2:
                    return "专题";
                case 3:
                    return "饭拍";
                case 4:
                    return "音乐";
                case 5:
                    return "其他";
                default:
                    return null;
            }
        }
    }
}
