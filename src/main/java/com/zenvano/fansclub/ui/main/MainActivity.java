/*
 * Hosts the five main tabs as fragments in one container and switches between them by hiding four
 * and showing one in a fragment transaction when the bottom bar reports a selection. onCreate
 * opens a URL passed in the intent extras, then on first launch shows any splash ads and adds the
 * five fragments in a fixed order, or after recreation reads them back in that same order.
 * setupViews hooks up the bottom bar and shows home, and fetchData shows the config dialog and
 * schedules a check that sends users without a qualifying idol tag to tag selection. Exiting takes
 * two back presses close together.
 */
package com.zenvano.fansclub.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.mlink.YYBCallback;
import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.common.base.Strings;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.events.IdolTagsChangeEvent;
import com.zenvano.fansclub.events.NewsCategoriesChangedEvent;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.idol_selection.IdolTagSelectionActivity;
import com.zenvano.fansclub.ui.news.NewsPagerFragment;
import com.zenvano.fansclub.ui.rankings.RankingsPagerFragment;
import com.zenvano.fansclub.ui.tweets.TweetsPagerFragment;
import com.zenvano.fansclub.ui.videos.StandardVideoPlayer;
import com.zenvano.fansclub.ui.videos.video_news_pager.VideoNewsPagerFragment;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DialogHelper;
import com.zenvano.fansclub.utils.IntentHelper;

/**
 * The MLink annotations route deep links with the key "main", and default ones, to this activity.
 */
@MLinkDefaultRouter
@MLinkRouter(keys = {"main"})
public class MainActivity extends BaseActivity implements MainBottomBar.OnTabSelectListener {
    @BindView(R.id.container_fragment)
    FragmentContainer containerFragment;
    @BindView(R.id.bottomBar)
    MainBottomBar bottomBar;

    private HomeFragment homeFragment;
    private NewsPagerFragment newsFragment;
    private VideoNewsPagerFragment videoNewsFragment;
    private TweetsPagerFragment tweetsFragment;
    private RankingsPagerFragment rankingsFragment;

    // Set by the first back press; a second press while it is still true leaves the activity.
    boolean backPressedOnce = false;

    public MainActivity() {
        super(R.layout.activity_main, R.string.activity_main_title, false);
    }

    @Override
    public void onTabSelected(int i) {
        // Ids other than the five tab ids fall through and change nothing.
        switch (i) {
            case R.id.tab_home:
                showHomeTab();
                break;

            case R.id.tab_news:
                showNewsTab();
                break;

            case R.id.tab_video_news:
                showVideoNewsTab();
                break;

            case R.id.tab_tweets:
                showTweetsTab();
                break;

            case R.id.tab_rankings:
                showRankingsTab();
                break;
        }
    }

    @Override
    public void onTabReselected(int i) {
        // Reselecting tweets or news posts a change event with id 0L; reselecting any other tab
        // does nothing.
        if (i == R.id.tab_tweets) {
            EventBus.getDefault().post(new IdolTagsChangeEvent(0L));

        } else if (i == R.id.tab_news) {
            EventBus.getDefault().post(new NewsCategoriesChangedEvent(0L));
        }
    }

    // HomeFragment calls this with 0 from votes and 1 from rankings; the page is picked before the
    // tab is shown.
    public void openRankings(int index) {
        rankingsFragment.selectPage(index);

        showRankingsTab();
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // showHomeTab dereferences all five fragment fields, so they must be assigned before this
        // runs.
        bottomBar.setOnTabSelectListener(this);

        showHomeTab();
    }

    @Override
    protected void fetchData() {
        super.fetchData();

        RemoteObject newVersionApk = config;

        // The dialog is shown only when the config object has content.
        if (!newVersionApk.isEmpty()) {
            DialogHelper.show(this, newVersionApk, false);
        }

        // Checks after a delay whether the user has picked idol tags yet
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The "#check_selection" suffix gives this request its own key, so
                // onGetFollowingIdolTagsSuccess can tell its response from other requests to the
                // same endpoint.
                apiClient.request("/idol_tag/get_following_idol_tags#check_selection", "userId", userId);
            }
        }, 8000L);

        checkYYB();

    }

    protected void checkYYB() {
        MLinkAPIFactory.createAPI(this).checkYYB(this, new YYBCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(Context context) {
            }
        });

    }

    @Override
    public void onBackPressed() {
        // An active video player gets the press first; if it consumes it, the exit logic is
        // skipped.
        if(StandardVideoPlayer.consumeBackPress())
            return;

        if(backPressedOnce) {
            super.onBackPressed();
            return;
        }

        // First press at time 0 shows the toast and arms the flag; ExitResetTask is posted for
        // 2000 ms later, and a second press before the flag is cleared reaches super and leaves.
        backPressedOnce = true;
        ToastHelper.show(this, R.string.main_text_twice_to_exit, new Object[0]);
        new Handler().postDelayed(new ExitResetTask(this), 2000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String urlType = intent.getStringExtra("urlType");
        String url = intent.getStringExtra("url");

        // The URL is opened only when both extras are present and non-empty.
        if(!Strings.isNullOrEmpty(url) && !Strings.isNullOrEmpty(urlType)) {
            IntentHelper.openUrl(this, urlType, url);
        }


        // Splash ads appear only on a fresh launch, not after recreation such as a rotation.
        if (savedInstanceState == null) {
            RemoteObject[] splashAds = config.getList("splashAds");

            if (splashAds != null && splashAds.length > 0) {
                new SplashAdsDialog(this, splashAds).show();

            }

            homeFragment = HomeFragment.newInstance();
            newsFragment = NewsPagerFragment.newInstance();
            videoNewsFragment = VideoNewsPagerFragment.newInstance();
            tweetsFragment = TweetsPagerFragment.newInstance();
            rankingsFragment = RankingsPagerFragment.newInstance();

            // This order fixes the positions read back in the restore branch, so both places must
            // change together.
            containerFragment.addFragments(
                    getSupportFragmentManager(),
                    homeFragment,
                    newsFragment,
                    videoNewsFragment,
                    tweetsFragment,
                    rankingsFragment
            );

        } else {
            // Positions follow the add order: 0 home, 1 news, 2 video news, 3 tweets, 4 rankings;
            // i is post-incremented, so the last read uses 4 without stepping past it.
            Fragment[] fragments = containerFragment.getFragments(getSupportFragmentManager());
            int i = 0;

            homeFragment = (HomeFragment) fragments[i++];
            newsFragment = (NewsPagerFragment) fragments[i++];
            videoNewsFragment = (VideoNewsPagerFragment) fragments[i++];
            tweetsFragment = (TweetsPagerFragment) fragments[i++];
            rankingsFragment = (RankingsPagerFragment) fragments[i];
        }

        // Deferred MLink routing runs after the fragments exist.
        MLinkAPIFactory.createAPI(this).deferredRouter();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every video player is released when this activity is destroyed.
        StandardVideoPlayer.releaseAllVideos();
    }

    @Subscribe
    public void onGetFollowingIdolTagsSuccess(ApiResponseEvent event) {
        if(!event.isFor("/idol_tag/get_following_idol_tags#check_selection"))
            return;

        RemoteObject[] idolTags = event.getItems();
        boolean isPersonalizedTag = false;

        // Stops at the first tag with id 10000 or more; for ids [3, 12000] the flag becomes true
        // at i = 1. An empty list leaves it false, which opens tag selection.
        for(int i = 0; i < idolTags.length && !isPersonalizedTag; ++i) {
            if(idolTags[i].getLong("id") >= 10000L) {
                isPersonalizedTag = true;
            }
        }

        if(!isPersonalizedTag) {
            ActivityNavigator.start(this, IdolTagSelectionActivity.class);
        }
    }

    // Each show method hides the other four and shows one in a single committed transaction; home
    // gets the primary status bar style and the other tabs the white one.
    private void showHomeTab() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.hide(newsFragment);
        transaction.hide(videoNewsFragment);
        transaction.hide(tweetsFragment);
        transaction.hide(rankingsFragment);

        transaction.show(homeFragment);
        transaction.commit();

        setStatusBarPrimary(homeFragment.getView());
    }

    public void showNewsTab() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.hide(homeFragment);
        transaction.hide(videoNewsFragment);
        transaction.hide(tweetsFragment);
        transaction.hide(rankingsFragment);

        transaction.show(newsFragment);
        transaction.commit();

        setStatusBarWhite(newsFragment.getView());
    }

    public void showVideoNewsTab() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.hide(homeFragment);
        transaction.hide(newsFragment);
        transaction.hide(tweetsFragment);
        transaction.hide(rankingsFragment);

        transaction.show(videoNewsFragment);
        transaction.commit();

        setStatusBarWhite(videoNewsFragment.getView());
    }

    public void showTweetsTab() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.hide(homeFragment);
        transaction.hide(newsFragment);
        transaction.hide(videoNewsFragment);
        transaction.hide(rankingsFragment);

        transaction.show(tweetsFragment);
        transaction.commit();

        setStatusBarWhite(tweetsFragment.getView());
    }

    private void showRankingsTab() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.hide(homeFragment);
        transaction.hide(newsFragment);
        transaction.hide(videoNewsFragment);
        transaction.hide(tweetsFragment);

        transaction.show(rankingsFragment);
        transaction.commit();

        setStatusBarWhite(rankingsFragment.getView());
    }
}
