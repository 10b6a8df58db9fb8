/*
 * Shows one topic screen. The topic is identified by a numeric id or a name from the launching
 * intent, loaded from the server, and shown in a collapsing header above a tabbed fragment.
 * onCreate checks the extras and attaches the tabs fragment, fetchData requests the topic model,
 * and onGetTopicSuccess fills the header and title once the response event arrives on the bus. The
 * options menu and the response can arrive in either order, so the favorite button is built by
 * whichever of the two comes second. Menu actions open compose screens or refresh the tweet and
 * video tabs.
 */
package com.zenvano.fansclub.ui.topics;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.google.common.base.Strings;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ActionButtonHelpers.FavoriteButtonHelper;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.news.VideoNewsComposeActivity;
import com.zenvano.fansclub.ui.other.OpenFansColumnActivity;
import com.zenvano.fansclub.ui.tweets.TweetComposeActivity;
import com.zenvano.fansclub.ui.tweets.TweetListFragment;
import com.zenvano.fansclub.ui.videos.StandardVideoPlayer;
import com.zenvano.fansclub.utils.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;

@MLinkRouter(keys = {"topic"})//MLink接口
public class TopicActivity extends BaseActivity {

  @BindView(R.id.appbar) AppBarLayout appbar;

  @BindView(R.id.text_toolbar_title) TextView textToolbarTitle;

  @BindView(R.id.header_topic) TopicHeader topicHeader;

  @BindView(R.id.container_fragment) FragmentContainer containerFragment;


  // Zero or less means no id is known. It is replaced by the server's id once the topic loads, so
  // a topic opened by name still gives the favorite helper its real id.
  private long topicId;
  private String topicName;
  private String initTabName;

  private FavoriteButtonHelper favoriteMenuHelper;

  public TopicActivity() {
    super(R.layout.activity_topic, 0, true);
  }

  // Null until a get_model response arrives, and setupFavoriteButton waits on it.
  private RemoteObject topicData;
  private TopicTabsFragment tabsFragment;


  @Override protected final void fetchData() {
    super.fetchData();

    // The id wins when both are present. With neither, nothing is requested, though onCreate
    // already finishes the screen in that case.
    if (topicId > 0) {
      apiClient.request("/topic/get_model", "id", topicId);
    } else if (!Strings.isNullOrEmpty(topicName)) {
      apiClient.request("/topic/get_model_by_name", "name", topicName);
    }
  }

  @Override protected final void setupViews() {
    super.setupViews();

    getComponent().inject(this);
    // The toolbar title starts hidden; the header shows the name instead.
    this.setTitleVisible(false);
    this.appbar.addOnOffsetChangedListener(new TopicAppBarOffsetListener(this));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    this.topicId = getLongExtra("topicId");
    this.topicName = intent.getStringExtra("topicName");
    this.initTabName = intent.getStringExtra("initTabName");

    // Without a positive id or a non-empty name there is nothing to load, so the screen closes at
    // once.
    if (this.topicId <= 0 && Strings.isNullOrEmpty(this.topicName)) {
      finish();
      return;
    }

    // Only a fresh start adds the tabs fragment. After recreation the fragment manager has already
    // restored it, so it is looked up at index 0 instead of being added a second time.
    if (savedInstanceState == null) {
      this.tabsFragment = this.topicId > 0
              ? TopicTabsFragment.forTopicId(this.topicId, this.initTabName)
              : TopicTabsFragment.forTopicName(this.topicName, this.initTabName);
      this.containerFragment.addFragments(getSupportFragmentManager(), this.tabsFragment);
    } else {
      this.tabsFragment = (TopicTabsFragment) this.containerFragment.findFragment(getSupportFragmentManager(), 0);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);

    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_topic, menu);
    this.setupFavoriteButton();
    return true;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    StandardVideoPlayer.releaseAllVideos();
  }

  // Needs both the loaded topic and the menu. It is called from onCreateOptionsMenu and from
  // onGetTopicSuccess, so whichever of those runs second builds the helper.
  private void setupFavoriteButton() {
    if (this.topicData == null) return;
    if (this.optionsMenu == null) return;

    this.favoriteMenuHelper = new FavoriteButtonHelper(this, "TOPIC", this.topicId);
    this.favoriteMenuHelper.bindMenuItem(this.optionsMenu.findItem(R.id.action_favorite), R.color.icon_light);
    this.favoriteMenuHelper.setFavorited(this.topicData.getBoolean("favorited"));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_compose_news_video:
        // Posting video news depends on a session flag; users without it are sent to
        // OpenFansColumnActivity instead.
        if (userInfo.getSession().isTrue("canPostVideoNews")) {
          ActivityNavigator.start(this, VideoNewsComposeActivity.class, "topic", this.topicName);
        } else {
          ActivityNavigator.start(this, OpenFansColumnActivity.class);
        }

        return true;
      case R.id.action_compose_tweet:
        ActivityNavigator.start(this, TweetComposeActivity.class, "topic", this.topicName);
        return true;

      // Refreshes both list tabs, found by their tab keys. The casts expect the "tweet" tab to
      // hold a TweetListFragment and the "video" tab a VideoListFragment.
      case R.id.action_refresh:
        ((TweetListFragment) this.tabsFragment.fragments
                .get(this.tabsFragment.getTabIndex("tweet")))
                .refreshData();
        ((VideoListFragment) this.tabsFragment.fragments
                .get(this.tabsFragment.getTabIndex("video")))
                .refresh();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Subscribe public void onGetTopicSuccess(ApiResponseEvent event) {
    // Both lookup endpoints share this handler, and any other API response on the bus is ignored.
    if (!event.isFor("/topic/get_model") && !event.isFor("/topic/get_model_by_name")) return;
    this.topicData = event.getData();
    this.topicId = this.topicData.getLong("id");
    this.topicName = this.topicData.getString("name");
    // A name of "Cats" is shown as "#Cats#".
    this.textToolbarTitle.setText("#" + this.topicName + "#");

    this.topicHeader.bindTopic(this.topicData);
    this.setupFavoriteButton();
  }

  final void setTitleVisible(boolean visible) {
    // INVISIBLE rather than GONE keeps the title's layout space, so toggling it does not shift the
    // toolbar.
    this.textToolbarTitle.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

}
