/*
 * Shows one video news item. onCreate reads the news id, closing the screen when it is 0 or less,
 * and then adds or recovers the recommendation and likes/comments fragments. fetchData requests
 * the news model. The response handler fills the player, texts, counts, author and bottom bar, and
 * on Wi-Fi posts a delayed autoplay. Like, favorite, share and give-away responses trigger a stats
 * request. Back presses go to the video library first, pausing the activity pauses the player, and
 * destruction releases all players.
 */
package com.zenvano.fansclub.ui.videos;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.google.common.base.Strings;
import com.gx.favorlayout_favorlayout.FavorLayout;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.components.FontIconHorizontal;
import com.zenvano.fansclub.components.LikesCommentsFragment;
import com.zenvano.fansclub.components.MultiFuncView;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.follows.FollowableUser;

import org.greenrobot.eventbus.Subscribe;

@MLinkRouter(keys = "news_video")
public class VideoNewsActivity extends BaseActivity {
  /**
   * Both are set in onCreate on either path; onGetNewsSuccess uses likesCommentsFragment, so it
   * must be set before the model response arrives.
   */
  private RecommendVideoNewsFragment recommendFragment;
  private LikesCommentsFragment likesCommentsFragment;

  private long newsId;

  @BindView(R.id.container_scroll_view) ScrollView containerScrollView;
  @BindView(R.id.video_player) StandardVideoPlayer videoPlayer;
  @BindView(R.id.text_title) TextView textTitle;
  @BindView(R.id.btn_expand) TextView btnExpand;
  @BindView(R.id.text_play_count) FontIconHorizontal textPlayCount;
  @BindView(R.id.text_comment_count) FontIconHorizontal textCommentCount;
  @BindView(R.id.text_time) TextView textTime;
  @BindView(R.id.text_summary) SmartTextView textSummary;
  @BindView(R.id.container_expand_content) ViewGroup containerExpandContent;
  @BindView(R.id.view_multi_func) MultiFuncView multiFuncView;
  @BindView(R.id.view_followable_user) FollowableUser followableUser;
  @BindView(R.id.container_recommend_video_news) FragmentContainer containerRecommendVideoNews;
  @BindView(R.id.container_likes_comments) FragmentContainer containerLikesComments;
  @BindView(R.id.comment_bottom_bar) VideoNewsBottomBar commentBottomBar;
  @BindView(R.id.container_flower_animation) FavorLayout containerFlowerAnimation;

  public VideoNewsActivity() {
    super(R.layout.activity_video_news, 0, false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    newsId = getLongExtra("newsId");
    // An id of 0 or less ends the screen before any fragment is added, and the return skips the
    // rest of setup.
    if (newsId <= 0) {
      finish();
      return;
    }

    // On first creation the fragments are built and added. After a restore the fragment manager
    // already holds them, so they are found at index 0 of their containers instead of being added
    // a second time.
    if (savedInstanceState == null) {
      recommendFragment = RecommendVideoNewsFragment.newInstance();
      containerRecommendVideoNews.addFragments(getSupportFragmentManager(), new Fragment[]{recommendFragment});
      likesCommentsFragment = LikesCommentsFragment.newInstance("NEWS_VIDEO", "NEWS_VIDEO", newsId);
      containerLikesComments.addFragments(getSupportFragmentManager(), new Fragment[]{likesCommentsFragment});
    } else {
      recommendFragment =
          (RecommendVideoNewsFragment) containerRecommendVideoNews.findFragment(getSupportFragmentManager(), 0);
      likesCommentsFragment =
          (LikesCommentsFragment) containerLikesComments.findFragment(getSupportFragmentManager(), 0);
    }
  }

  @OnClick public void onBackButtonClick(View view) {
    onBackPressed();
  }

  @OnClick public void onExpandButtonClick(View view) {
    // The current state is read from the content container's visibility; the title and the arrow
    // are both bound to this method, so either one toggles it.
    final boolean shouldExpand =
        containerExpandContent.getVisibility() != View.VISIBLE ? true : false;
    if (shouldExpand) {
      containerExpandContent.setVisibility(View.VISIBLE);
      // The arrow turns from 0 to -180 degrees on expand and from -180 back to 0 on collapse.
      // Because fillAfter keeps the final angle, these two calls must stay paired.
      rotateExpandButton(0, -180);
    } else {
      containerExpandContent.setVisibility(View.GONE);
      rotateExpandButton(-180, 0);
    }
  }

  private void rotateExpandButton(float fromDegrees, float toDegrees) {
    // The pivot is the view's own centre, 0.5 and 0.5 relative to itself, and the turn takes 200
    // ms.
    RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees,
        toDegrees,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f);
    rotateAnimation.setDuration(200);
    rotateAnimation.setFillAfter(true);
    btnExpand.startAnimation(rotateAnimation);
  }

  @Override
  protected final void fetchData() {
    super.fetchData();
    // The response is handled in onGetNewsSuccess, which filters on this same path.
    apiClient.request("/news/get_model", "id", newsId);
  }

  @Subscribe public void onGetNewsSuccess(ApiResponseEvent event) {
    // Only responses to this activity's own model request pass this check; other API events on the
    // bus return here.
    if (!event.isFor(this, "/news/get_model")) {
      return;
    }

    RemoteObject newsRemoteObject = event.getData();

    boolean newsIsHidden = newsRemoteObject.hasStatus("HIDDEN");

    // A hidden item stays viewable only by its owner. Anyone else sees a "deleted" toast naming
    // the video type, and the screen closes.
    if (newsIsHidden && !newsRemoteObject.isOwnedBy(userId.longValue())) {
      ToastHelper.show(this, R.string.common_text_deleted_with_type, getString(R.string.common_text_video));
      close();
      return;
    }

    // play the video
    RemoteObject primaryVideo = newsRemoteObject.getObject("video1");
    // video1 supplies the URLs, duration and thumbnail. A non-empty news cover then replaces that
    // thumbnail, because setVideoCover loads into the same view.
    videoPlayer.setVideoInNormal(primaryVideo, false);
    String coverUrl = newsRemoteObject.getString("imageCoverUrl");
    if (!Strings.isNullOrEmpty(coverUrl)) {
      videoPlayer.setVideoCover(coverUrl);
    }

    // Each with(...) retargets the builder: the title gets bold text, the time view gets the
    // publish-time string resource, and the summary gets linkified content. textRes and linkify
    // are assigned while their view is the current target, before its text call.
    ImageLoader2.Builder timeRequest = ImageLoader2.getInstance()
        .with(textTitle)
        .bold(true)
        .text(newsRemoteObject.getString("title"))
        .with(textTime);
    timeRequest.textRes = R.string.video_news_text_publish_time;
    ImageLoader2.Builder summaryRequest = timeRequest
        .text(newsRemoteObject.getTimeText(this, "time", false))
        .with(textSummary);
    summaryRequest.linkify = true;
    summaryRequest.text(newsRemoteObject.getString("content"));

    // play / comment count
    long playCount = newsRemoteObject.getLong("viewCountDisplay");
    textPlayCount.setTitle(ActivityNavigator.formatCount(this, playCount));
    long commentCount = newsRemoteObject.getLong("commentCount");
    textCommentCount.setTitle(ActivityNavigator.formatCount(this, commentCount));

    RemoteObject user = newsRemoteObject.getObject("user");
    followableUser.setTransparentRippleBackground();
    followableUser.setFromRemoteObject(user);

    // likes / comments
    likesCommentsFragment.setLikeCount(newsRemoteObject.getLong("likeCount"));
    likesCommentsFragment.setCommentCount(newsRemoteObject.getLong("commentCount"));

    // The flag reaches the bar's action helper only if refreshActions in setupViews has already
    // created that helper; otherwise it is dropped.
    commentBottomBar.setDeletable(newsRemoteObject.getBoolean("deletable"));

    // autoplay video on enter when on Wi-Fi
    ConnectivityManager connMgr =
        (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
    // Wi-Fi means an active network that is connected and of type TYPE_WIFI. A null active network
    // counts as not Wi-Fi, so no autoplay is posted.
    boolean isWifi =
        activeInfo != null
            && activeInfo.isConnected()
            && activeInfo.getType() == ConnectivityManager.TYPE_WIFI;
    if (isWifi) {
      // Posted through the player view to run 1000 ms later.
      videoPlayer.postDelayed(new AutoPlayRunnable(this), 1000);
    }
  }

  @Override
  protected final void setupViews() {
    super.setupViews();

    // The id must be set before refreshActions, because the action helper and the comment dialog
    // are both built from it.
    commentBottomBar.setCommentItemId(newsId);
    commentBottomBar.refreshActions();

    Bundle functionData = new Bundle();
    functionData.putString("itemType", "NEWS_VIDEO");
    functionData.putLong("itemId", newsId);
    // The item type and id reach the multi-function view through its restore-state hook.
    multiFuncView.onRestoreState(functionData);

    ActivityNavigator.setupFlowerAnimation(containerFlowerAnimation);
  }

  @Subscribe public void onFunctionSuccess(ApiResponseEvent event) {
    // Unlike the model handler, no sender is passed to isFor. Each matching response re-requests
    // the stats for this news id.
    if (event.isFor("/like/add")
        || event.isFor("/like/delete")
        || event.isFor("/favorite/add")
        || event.isFor("/favorite/delete")
        || event.isFor("/share/add")
        || event.isFor("/give_away/add")) {
      apiClient.request("/news/get_model_stats", "id", newsId);
    }
  }

  @Override public void onBackPressed() {
    // When the library consumes the press, the activity stays open.
    if (StandardVideoPlayer.consumeBackPress()) {
      return;
    }
    super.onBackPressed();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    StandardVideoPlayer.releaseAllVideos();
  }

  @Override public void onPause() {
    super.onPause();
    // Leaving the screen pauses whichever player, inline or fullscreen, is in the state pauseVideo
    // checks.
    videoPlayer.pauseVideo();
  }
}
