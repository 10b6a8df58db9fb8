package com.zenvano.fansclub.ui.profile;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.components.BottomButton2;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.components.SettingGroupItem;
import com.zenvano.fansclub.components.menu.FeedbackMenuTinter;
import com.zenvano.fansclub.components.menu.SettingsMenuTinter;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.crowdfundings.UserCrowdfundingsActivity;
import com.zenvano.fansclub.ui.favorites.UserFavoritesActivity;
import com.zenvano.fansclub.ui.follows.FollowersActivity;
import com.zenvano.fansclub.ui.follows.FollowingsActivity;
import com.zenvano.fansclub.ui.funds.TopUpActivity;
import com.zenvano.fansclub.ui.funds.TopUpByGoldActivity;
import com.zenvano.fansclub.ui.funds.UserTopUpsActivity;
import com.zenvano.fansclub.ui.funds.UserWithdrawsActivity;
import com.zenvano.fansclub.ui.funds.WithdrawActivity;
import com.zenvano.fansclub.ui.idol_sales.UserIdolSalesActivity;
import com.zenvano.fansclub.ui.idol_sales.orders.UserOrdersActivity;
import com.zenvano.fansclub.ui.idol_selection.IdolTagSelectionActivity;
import com.zenvano.fansclub.ui.news.UserArticleNewsActivity;
import com.zenvano.fansclub.ui.news.UserReadNewsHistoryActivity;
import com.zenvano.fansclub.ui.other.CertifyActivity;
import com.zenvano.fansclub.ui.other.OpenFansColumnActivity;
import com.zenvano.fansclub.ui.points.UserPointsActivity;
import com.zenvano.fansclub.ui.settings.SettingsActivity;
import com.zenvano.fansclub.ui.tweets.UserTweetsActivity;
import com.zenvano.fansclub.ui.videos.UserVideoNewsActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * Profile screen for the signed-in user. Every screen it opens that takes an extra gets
 * userId under the key "userId", never an id from a server response.
 */
public class MyProfileActivity extends BaseActivity {
  @BindView(R.id.image_avatar) ImageAvatar imageAvatar;
  @BindView(R.id.name_line) NameLine nameLine;
  @BindView(R.id.btn_followers) BottomButton2 btnFollowers;
  @BindView(R.id.btn_followings) BottomButton2 btnFollowings;
  @BindView(R.id.btn_tweets) BottomButton2 btnTweets;
  @BindView(R.id.setting_item_top_up) SettingGroupItem settingItemTopUp;
  @BindView(R.id.setting_item_withdraw) SettingGroupItem settingItemWithdraw;
  @BindView(R.id.setting_item_points) SettingGroupItem settingItemPoints;
  @BindView(R.id.text_version) TextView textVersion;

  private SettingsMenuTinter settingsMenuTinter;
  private FeedbackMenuTinter feedbackMenuTinter;

  /**
   * The layout and title ids go to BaseActivity. The meaning of the trailing true is set there,
   * not here.
   */
  public MyProfileActivity() {
    super(R.layout.activity_my_profile, R.string.activity_my_profile_title, true);
  }

  @Override
  protected final void setupViews() {
    super.setupViews();
    // The tinters are built here so they exist before onCreateOptionsMenu attaches them to menu
    // items. If the menu were inflated first, both fields would still be null.
    settingsMenuTinter = new SettingsMenuTinter(this);
    feedbackMenuTinter = new FeedbackMenuTinter(this);

    // The version string is built once and never changes, so it is not refreshed on later loads.
    textVersion.setText(getString(R.string.common_text_version, ViewUtils.getVersionName(this)));
  }

  @Override
  protected final void fetchData() {
    super.fetchData();
    // load user model
    apiClient.request("/user/get_model", "id", userId);
    // Model and stats are two separate requests. Each reply comes back as its own
    // ApiResponseEvent, and the two may arrive in either order.
    apiClient.request("/user/get_stats", "id", userId);
  }

  @OnClick
  public void onCertifyClick(View view) {
    ActivityNavigator.start(this, CertifyActivity.class);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.menu_my_profile, menu);
    // These findItem lookups depend on the ids in menu_my_profile. If an id is removed from that
    // menu, null is passed to attach.
    settingsMenuTinter.attach(menu.findItem(R.id.action_settings), R.color.icon_dark);
    feedbackMenuTinter.attach(menu.findItem(R.id.action_feedback), R.color.icon_dark);
    // Returning true makes the menu show. The result of the super call is ignored.
    return true;
  }

  @OnClick
  public void onFollowersClick(View view) {
    // longValue unboxes userId, so a null id throws here before any navigation happens.
    ActivityNavigator.start(this, FollowersActivity.class, "userId", userId.longValue());
  }

  @OnClick
  public void onFollowingsClick(View view) {
    ActivityNavigator.start(this, FollowingsActivity.class, "userId", userId.longValue());
  }

  @Subscribe
  public void onGetUserStatsSuccess(ApiResponseEvent event) {
    // Every ApiResponseEvent reaches every subscriber. Without this path filter, the model reply
    // would be read for count keys it does not have.
    if (!event.isFor("/user/get_stats")) return;
    RemoteObject response = event.getData();

    // Only three counters are shown on this screen. Any other stats fields in the reply are
    // ignored.
    btnFollowers.setNumber(response.getInt("followerCount"));
    btnFollowings.setNumber(response.getInt("followingCount"));
    btnTweets.setNumber(response.getInt("tweetCount"));
  }

  @Subscribe
  public void onGetUserSuccess(ApiResponseEvent event) {
    // This filter keeps the stats reply from being treated as a user model.
    if (!event.isFor("/user/get_model")) return;
    RemoteObject model = event.getData();

    imageAvatar.setAvatar(model.getString("avatar"), model.getBoolean("certify"));
    nameLine.setName(model.getString("nickName"));
    nameLine.setGender(model.getBoolean("male"));
    settingItemTopUp.setRightText(
      getString(R.string.common_text_how_many_flower2, model.getLong("flower")));
    // The balance is stored in cents and divided by the double 100. to show decimals; 1234 becomes
    // 12.34. Integer division by 100 would show 12 and drop the cents.
    settingItemWithdraw.setRightText(
      getString(R.string.common_text_how_many_gold2, model.getLong("goldInCent") / 100.));
    settingItemPoints.setRightText(
      getString(R.string.common_text_how_many_points, model.getLong("point")));
  }

  @OnClick
  public void onHeaderProfileClick(View view) {
    ActivityNavigator.start(this, EditProfileActivity.class);
  }

  @OnClick
  public void onMyCrowdfundingsClick(View view) {
    ActivityNavigator.start(this, UserCrowdfundingsActivity.class, "userId", userId.longValue());
  }

  @OnClick
  public void onMyFavoritesClick(View view) {
    ActivityNavigator.start(this, UserFavoritesActivity.class, "userId", userId.longValue());
  }

  @OnClick
  public void onMyIdolSalesClick(View view) {
    ActivityNavigator.start(this, UserIdolSalesActivity.class, "userId", userId.longValue());
  }

  @OnClick
  public void onMyIdolTagsClick(View view) {
    ActivityNavigator.start(this, IdolTagSelectionActivity.class);
  }

  @OnClick
  public void onMyNewsClick(View view) {
    ActivityNavigator.start(this, UserArticleNewsActivity.class, "userId", userId.longValue());
  }

  @OnClick
  public void onMyOrdersClick(View view) {
    ActivityNavigator.start(this, UserOrdersActivity.class, "userId", userId.longValue());
  }

  @OnClick
  public void onMyVideosClick(View view) {
    ActivityNavigator.start(this, UserVideoNewsActivity.class, "userId", userId.longValue());
  }

  @OnClick
  public void onOpenFansColumnClick(View view) {
    ActivityNavigator.start(this, OpenFansColumnActivity.class);
  }

  @OnClick
  public void onPointsClick(View view) {
    ActivityNavigator.start(this, UserPointsActivity.class, "userId", userId.longValue());
  }

  @OnClick
  public void onReadNewsHistoryClick(View view) {
    ActivityNavigator.start(this, UserReadNewsHistoryActivity.class, "userId", userId.longValue());
  }

  @OnClick
  public void onSettingsClick(View view) {
    ActivityNavigator.start(this, SettingsActivity.class);
  }

  @OnClick
  public void onTopUpByGoldClick(View view) {
    ActivityNavigator.start(this, TopUpByGoldActivity.class);
  }

  @OnClick
  public void onTopUpClick(View view) {
    ActivityNavigator.start(this, TopUpActivity.class);
  }

  @OnClick
  public void onTopUpHistoryClick(View view) {
    ActivityNavigator.start(this, UserTopUpsActivity.class, "userId", userId.longValue());
  }

  @OnClick
  public void onTweetsClick(View view) {
    ActivityNavigator.start(this, UserTweetsActivity.class, "userId", userId.longValue());
  }

  @OnClick
  public void onWithdrawClick(View view) {
    ActivityNavigator.start(this, WithdrawActivity.class);
  }

  @OnClick
  public void onWithdrawHistoryClick(View view) {
    ActivityNavigator.start(this, UserWithdrawsActivity.class, "userId", userId.longValue());
  }
}
