/*
 * Shows another user's profile, chosen by the "userId" extra read in onCreate. setupViews points
 * the follow and chat buttons at that user, fetchData requests /user/get_model and
 * /user/get_stats, and path-filtered @Subscribe handlers fill the header, the counts and the
 * follow button's starting state. Follow and unfollow replies for this screen's button change that
 * state locally without fetching the model again. Each on...Click handler opens a list screen for
 * the same user under "userId".
 */
package com.zenvano.fansclub.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.components.BottomButton2;
import com.zenvano.fansclub.components.CommonBottomButtons;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.crowdfundings.UserCrowdfundingsActivity;
import com.zenvano.fansclub.ui.follows.FollowersActivity;
import com.zenvano.fansclub.ui.follows.FollowingsActivity;
import com.zenvano.fansclub.ui.idol_sales.UserIdolSalesActivity;
import com.zenvano.fansclub.ui.idol_tag.UserIdolTagsActivity;
import com.zenvano.fansclub.ui.news.UserArticleNewsActivity;
import com.zenvano.fansclub.ui.news.gallery.UserGalleryNewsActivity;
import com.zenvano.fansclub.ui.tweets.UserTweetsActivity;
import com.zenvano.fansclub.ui.videos.UserVideoNewsActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 别人的Profile
 */

public class ProfileActivity extends BaseActivity {
  /**
   * This class's own primitive field, which hides the inherited userId, so every use here means
   * the extra's value; as a long it cannot be null and is passed to navigation without unboxing.
   */
  private long userId;

  @BindView(R.id.image_avatar) ImageAvatar imageAvatar;
  @BindView(R.id.name_line) NameLine nameLine;
  @BindView(R.id.text_signature) TextView textSignature;
  @BindView(R.id.text_id) TextView textId;
  @BindView(R.id.btn_followers) BottomButton2 btnFollowers;
  @BindView(R.id.btn_followings) BottomButton2 btnFollowings;
  @BindView(R.id.btn_idol_tag_followings) BottomButton2 btnIdolTagFollowings;
  @BindView(R.id.btn_tweets) BottomButton2 btnTweets;
  /**
   * Chat and follow are set up with userId in setupViews and have no click handlers in this class.
   */
  @BindView(R.id.btn_chat) CommonBottomButtons.BottomChatButton btnChat;
  @BindView(R.id.btn_follow) CommonBottomButtons.BottomFollowButton btnFollow;

  // ================================================================================
  // life cycle

  public ProfileActivity() {
    super(R.layout.activity_profile, true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    userId = getLongExtra("userId");
    if (userId <= 0) {
    }
  }

  @Override
  protected final void setupViews() {
    super.setupViews();
    setStatusBarPrimary(null);

    // Ties the follow button to this user with the type "USER"; the follow reply handlers match
    // replies back to this same button object.
    btnFollow.setFollowItem("USER", userId);
    btnChat.setUserId(userId);
  }

  @Override
  protected final void fetchData() {
    super.fetchData();
    // load user model
    apiClient.request("/user/get_model", "id", userId);
    // The two replies fill different views, so their order does not matter.
    apiClient.request("/user/get_stats", "id", userId);
  }

  // ================================================================================
  // response events

  @Subscribe
  public void onAddFollowSuccess(ApiResponseEvent event) {
    // Only this screen's follow button's /follow/add reply sets it to followed.
    if (!event.isFor(btnFollow, "/follow/add")) return;
    // Only the button state changes; the count on btnFollowers stays as it was until the stats are
    // fetched again.
    btnFollow.setStatus(true);
    ToastHelper.show(this, R.string.common_text_follow_success);
  }

  @OnClick
  public void onArticleNewsClick(View view) {
    ActivityNavigator.start(this, UserArticleNewsActivity.class, "userId", userId);
  }

  @OnClick
  public void onCrowdfundingsClick(View view) {
    ActivityNavigator.start(this, UserCrowdfundingsActivity.class, "userId", userId);
  }

  @Subscribe
  public void onDeleteFollowSuccess(ApiResponseEvent event) {
    // As with add, only this screen's follow button's /follow/delete success flips it.
    if (!event.isFor(btnFollow, "/follow/delete")) return;
    btnFollow.setStatus(false);
    ToastHelper.show(this, R.string.common_text_unfollow_success);
  }

  @OnClick
  public void onFollowersClick(View view) {
    ActivityNavigator.start(this, FollowersActivity.class, "userId", userId);
  }

  @OnClick
  public void onFollowingsClick(View view) {
    ActivityNavigator.start(this, FollowingsActivity.class, "userId", userId);
  }

  @OnClick
  public void onGalleryNewsClick(View view) {
    ActivityNavigator.start(this, UserGalleryNewsActivity.class, "userId", userId);
  }

  @Subscribe
  public void onGetUserStatsSuccess(ApiResponseEvent event) {
    if (!event.isFor("/user/get_stats")) return;
    RemoteObject response = event.getData();

    btnFollowers.setNumber(response.getInt("followerCount"));
    btnFollowings.setNumber(response.getInt("followingCount"));
    // idolTagFollowingCount is shown only on this screen; MyProfileActivity has no such button.
    btnIdolTagFollowings.setNumber(response.getInt("idolTagFollowingCount"));
    btnTweets.setNumber(response.getInt("tweetCount"));
  }

  @Subscribe
  public void onGetUserSuccess(ApiResponseEvent event) {
    if (!event.isFor("/user/get_model")) return;
    RemoteObject model = event.getData();

    imageAvatar.setAvatar(model.getString("avatar"), model.getBoolean("certify"));
    nameLine.setName(model.getString("nickName"));
    nameLine.setGender(model.getBoolean("male"));

    // load ID and signature with empty value support
    ImageLoader2.getInstance()
      .with(textId)
      .format(R.string.common_text_id, model.getLong("id"))
      .with(textSignature)
      .placeholder(R.string.common_text_default_signature)
      .text(model.getString("signature"));

    // The starting follow state comes from the model's following flag; later taps change it
    // through the follow reply handlers.
    btnFollow.setStatus(model.getBoolean("following"));
  }

  @OnClick
  public void onIdolSalesClick(View view) {
    ActivityNavigator.start(this, UserIdolSalesActivity.class, "userId", userId);
  }

  @OnClick
  public void onIdolTagFollowingsClick(View view) {
    // Opens UserIdolTagsActivity, a different list from the IdolTagSelectionActivity that the
    // own-profile screen uses.
    ActivityNavigator.start(this, UserIdolTagsActivity.class, "userId", userId);
  }

  @OnClick
  public void onTweetsClick(View view) {
    ActivityNavigator.start(this, UserTweetsActivity.class, "userId", userId);
  }

  @OnClick
  public void onVideoNewsClick(View view) {
    ActivityNavigator.start(this, UserVideoNewsActivity.class, "userId", userId);
  }
}
