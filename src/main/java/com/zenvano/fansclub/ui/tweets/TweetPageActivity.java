/*
 * Shows a single tweet identified by the long "tweetId" extra. onCreate rejects non-positive ids
 * and attaches or recovers the likes/comments fragment, setupViews wires the flower button,
 * ranking quickview and bottom bar with that id, and fetchData requests "/tweet/get_model". The
 * response arrives as an ApiResponseEvent on onGetTweetSuccess, which fills the header, text,
 * images or video, tags and counts. If the tweet names a valid circle, it then requests
 * "/idol_tag/get_model", and onGetIdolTagCircleSuccess puts that result on the toolbar. Both
 * subscribers receive every ApiResponseEvent and filter by request path.
 */
package com.zenvano.fansclub.ui.tweets;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.google.common.base.Strings;
import com.gx.favorlayout_favorlayout.FavorLayout;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ActionButtonHelpers.FlowerButtonHelper;
import com.zenvano.fansclub.components.IdolTagsContainer;
import com.zenvano.fansclub.components.ImagesContainer;
import com.zenvano.fansclub.components.ItemHeader1;
import com.zenvano.fansclub.components.LikesCommentsFragment;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.circles.IdolTagCircleOnToolbar;
import com.zenvano.fansclub.ui.videos.StandardVideoPlayer;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registers this activity with the mLink router under the "tweet_page" key.
 */
@MLinkRouter(keys = "tweet_page")
public class TweetPageActivity extends BaseActivity {

  /**
   * Id read from the intent; every request, helper and fragment on this screen is keyed by it
   * together with the "TWEET" type.
   */
  private long tweetId;
  private FlowerButtonHelper flowerHelper;
  /**
   * Latest /tweet/get_model result; it stays null until the first response arrives.
   */
  private RemoteObject tweetModel;
  /**
   * Circle id read from the tweet; a second request is made for it only when ToastHelper.isValid
   * accepts it.
   */
  private Long idolTagCircleId;
  /**
   * Either built fresh or, after recreation, looked up again from the container so the restored
   * instance is reused.
   */
  private LikesCommentsFragment likesCommentsFragment;

  @BindView(R.id.view_idol_tag_circle_on_toolbar)
  IdolTagCircleOnToolbar viewIdolTagCircleOnToolbar;

  @BindView(R.id.view_item_header)
  ItemHeader1 viewItemHeader;

  @BindView(R.id.text_view_count)
  TextView textViewCount;

  @BindView(R.id.text_title2)
  SmartTextView textTitle;

  @BindView(R.id.text_content)
  SmartTextView textContent;

  @BindView(R.id.container_images)
  ImagesContainer containerImages;

  @BindView(R.id.container_idol_tags)
  IdolTagsContainer containerIdolTags;

  @BindView(R.id.view_ranking_quickview)
  GiveAwayRankingQuickview viewRankingQuickview;

  @BindView(R.id.container_likes_comments)
  FragmentContainer containerLikesComments;

  @BindView(R.id.video_player)
  StandardVideoPlayer videoPlayer;

  @BindView(R.id.btn_give_flower)
  ImageView btnGiveFlower;

  @BindView(R.id.container_flower_animation)
  FavorLayout containerFlowerAnimation;

  @BindView(R.id.comment_bottom_bar)
  TweetPageBottomBar commentBottomBar;

  public TweetPageActivity() {
    super(R.layout.activity_tweet_page, R.string.activity_tweet_page_title, true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    tweetId = getLongExtra("tweetId");

    // A zero or negative id finishes the activity at once, and likesCommentsFragment is then never
    // assigned.
    if (tweetId <= 0) {
      finish();

      return;
    }

    // On a fresh start the fragment is built and added; on recreation the fragment manager has
    // already restored it, so it is found at index 0 instead of being added a second time.
    if (savedInstanceState == null) {
      likesCommentsFragment = LikesCommentsFragment.newInstance("TWEET", "TWEET", tweetId);

      containerLikesComments.addFragments(getSupportFragmentManager(), likesCommentsFragment);
    } else {
      likesCommentsFragment = (LikesCommentsFragment) containerLikesComments.findFragment(getSupportFragmentManager(), 0);
    }
  }

  @Override
  protected final void setupViews() {
    super.setupViews();

    setStatusBarPrimary(null);

    // The helper captures tweetId when it is built, so tweetId must already be read when this
    // runs.
    flowerHelper = new FlowerButtonHelper(this, "TWEET", tweetId);
    flowerHelper.bindButton(btnGiveFlower, R.color.icon_dark);

    btnGiveFlower.setBackgroundColor(ContextCompat.getColor(this, R.color.red_flamingo));
    btnGiveFlower.setImageDrawable(DrawableUtils.getFlowerDrawable(this));

    viewRankingQuickview.setGiveAwayItem("TWEET", tweetId);

    // The id must be set before setupButtons, because each button helper copies commentItemId when
    // it is created.
    commentBottomBar.setCommentItemId(tweetId);
    commentBottomBar.setupButtons();

    ActivityNavigator.setupFlowerAnimation(containerFlowerAnimation);
  }

  @Override
  protected final void fetchData() {
    super.fetchData();

    // Only starts the request; the result comes back through onGetTweetSuccess.
    apiClient.request("/tweet/get_model", "id", tweetId);
  }

  @Override
  protected final void refreshData() {
    super.refreshData();

    // A refresh reloads only the rankings; the tweet itself is requested again only through
    // fetchData.
    viewRankingQuickview.loadRankings();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The static call releases every player, not just this screen's videoPlayer.
    StandardVideoPlayer.releaseAllVideos();
  }

  @Override
  public void onPause() {
    super.onPause();

    // Pauses playback whenever the activity leaves the foreground.
    videoPlayer.pauseVideo();
  }

  @Override
  public void onBackPressed() {
    // When the player consumes the back press by returning true, the activity stays open.
    if (StandardVideoPlayer.consumeBackPress()) {
      return;
    }

    super.onBackPressed();
  }

  @Subscribe
  public void onGetIdolTagCircleSuccess(ApiResponseEvent event) {
    // Each subscriber receives every ApiResponseEvent, so this one ignores all paths except the
    // circle lookup started in onGetTweetSuccess.
    if (!event.isFor("/idol_tag/get_model")) {
      return;
    }

    viewIdolTagCircleOnToolbar.setFromRemoteObject(event.getData(), "tweet");
  }

  @Subscribe
  public void onGetTweetSuccess(ApiResponseEvent event) {
    if (!event.isFor("/tweet/get_model")) {
      return;
    }

    tweetModel = event.getData();

    // A hidden tweet is shown only to its owner; anyone else gets a "deleted" toast and the page
    // closes before any view is filled.
    if (tweetModel.hasStatus("HIDDEN") && !tweetModel.isOwnedBy(userId)) {
      ToastHelper.show(this, R.string.common_text_deleted_with_type, getString(R.string.common_text_tweet));
      close();

      return;
    }

    viewItemHeader.setUser(tweetModel.getObject("user"));
    viewItemHeader.setTime(tweetModel.getTimeText(this, "time", false));

    Long viewCount = tweetModel.getLong("viewCountDisplay");
    textViewCount.setText(getString(R.string.common_text_how_many_view, viewCount));

    String title = tweetModel.getString("title");
    // A null title and an empty title both hide the view; a present title is first wrapped by the
    // title string resource.
    if (!Strings.isNullOrEmpty(title)) {
      textTitle.setSmartText(getString(R.string.common_text_title_wrapper, title));
      textTitle.setVisibility(View.VISIBLE);
    } else {
      textTitle.setVisibility(View.GONE);
    }

    textContent.setSmartText(tweetModel.getString("content"));

    // Each of the nine image slots is read from its own key, from image1 to image9.
    containerImages.setImage1(tweetModel.getObject("image1"));
    containerImages.setImage2(tweetModel.getObject("image2"));
    containerImages.setImage3(tweetModel.getObject("image3"));
    containerImages.setImage4(tweetModel.getObject("image4"));
    containerImages.setImage5(tweetModel.getObject("image5"));
    containerImages.setImage6(tweetModel.getObject("image6"));
    containerImages.setImage7(tweetModel.getObject("image7"));
    containerImages.setImage8(tweetModel.getObject("image8"));
    containerImages.setImage9(tweetModel.getObject("image9"));

    RemoteObject video1 = tweetModel.getObject("video1");
    // A video replaces the image grid: the grid is hidden and the player shown. Without a video
    // the player is hidden and the grid's visibility is left unchanged.
    if (video1 != null) {
      containerImages.setVisibility(View.GONE);

      videoPlayer.setVisibility(View.VISIBLE);
      videoPlayer.setVideoInNormal(video1, false);
    } else {
      videoPlayer.setVisibility(View.GONE);
    }

    // Tag ids and tag names come from two separate keys and are passed as two parallel
    // collections.
    containerIdolTags.setIdolTags(tweetModel.getLongList("idolTagIds"), tweetModel.getStringArray("idolTags"));

    // The counts go to the fragment that onCreate created or recovered.
    likesCommentsFragment.setLikeCount(tweetModel.getLong("likeCount"));
    likesCommentsFragment.setCommentCount(tweetModel.getLong("commentCount"));

    // This takes effect only if the bottom bar's more-button helper already exists, which
    // setupButtons in setupViews creates.
    commentBottomBar.setDeletable(tweetModel.getBoolean("deletable"));

    // This is the second request in the chain: a valid circle id triggers /idol_tag/get_model, and
    // onGetIdolTagCircleSuccess handles the response.
    idolTagCircleId = tweetModel.getLong("idolTagCircleId");
    if (ToastHelper.isValid(idolTagCircleId)) {
      apiClient.request("/idol_tag/get_model", "id", idolTagCircleId);
    }
  }
}
