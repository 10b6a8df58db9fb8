/*
 * Connects MyProfileActivity to its inflated views. The constructor looks up each required id
 * under source, stores nine of the views in the activity's fields, and gives twenty-one views a
 * debouncing click listener that forwards to the matching on...Click method. Six views are both a
 * field and a click target, so a single lookup is cast to the field type and also kept for its
 * listener. Each listener view is kept in a field here so that unbind can detach it. unbind clears
 * the activity's fields and every listener, and a second call throws.
 */
package com.zenvano.fansclub.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BottomButton2;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.components.SettingGroupItem;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null target is how unbind detects that it has
   * already run.
   */
  private MyProfileActivity target;

  /**
   * One field per clicked view, kept only so that unbind can remove its listener.
   */
  private View viewBtnFollowers;
  private View viewBtnFollowings;
  private View viewBtnTweets;
  private View viewSettingItemTopUp;
  private View viewSettingItemWithdraw;
  private View viewSettingItemPoints;
  private View viewHeaderProfile;
  private View viewSettingItemTopUpHistory;
  private View viewSettingItemWithdrawHistory;
  private View viewSettingItemTopUpByGold;
  private View viewSettingItemMyIdolTags;
  private View viewSettingItemReadNewsHistory;
  private View viewSettingItemMyNews;
  private View viewSettingItemMyVideos;
  private View viewSettingItemMyCrowdfundings;
  private View viewSettingItemMyIdolSales;
  private View viewSettingItemMyOrders;
  private View viewSettingItemMyFavorites;
  private View viewSettingItemCertify;
  private View viewSettingItemOpenFansColumn;
  private View viewSettingItemSettings;

  /**
   * source is the root that is searched. Every lookup is required, so an id missing from the
   * layout stops binding with an exception whose message names the field or method from the
   * description string.
   */
  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the type check together, for views that are
    // fields only and need no listener.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
    target.nameLine = Utils.findRequiredViewAsType(source, R.id.name_line, "field 'nameLine'", NameLine.class);
    View view;
    // Shared views take two steps: findRequiredView with a description naming both the field and
    // the method, then castView, which checks the type against BottomButton2 before the view is
    // assigned.
    view = Utils.findRequiredView(source, R.id.btn_followers, "field 'btnFollowers' and method 'onFollowersClick'");
    target.btnFollowers = Utils.castView(view, R.id.btn_followers, "field 'btnFollowers'", BottomButton2.class);
    // The same View is kept here for unbind, which clears the activity's field separately.
    viewBtnFollowers = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap opens FollowersActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // target is the constructor parameter captured by this anonymous class, so it still refers
        // to the activity after unbind nulls this.target; that is why unbind must detach each
        // listener.
        target.onFollowersClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_followings, "field 'btnFollowings' and method 'onFollowingsClick'");
    target.btnFollowings = Utils.castView(view, R.id.btn_followings, "field 'btnFollowings'", BottomButton2.class);
    viewBtnFollowings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onFollowingsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tweets, "field 'btnTweets' and method 'onTweetsClick'");
    target.btnTweets = Utils.castView(view, R.id.btn_tweets, "field 'btnTweets'", BottomButton2.class);
    viewBtnTweets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onTweetsClick(v);
      }
    });
    // Setting items follow the same pattern with SettingGroupItem as the checked type; points is
    // the last view that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.setting_item_top_up, "field 'settingItemTopUp' and method 'onTopUpClick'");
    target.settingItemTopUp = Utils.castView(view, R.id.setting_item_top_up, "field 'settingItemTopUp'", SettingGroupItem.class);
    viewSettingItemTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onTopUpClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_withdraw, "field 'settingItemWithdraw' and method 'onWithdrawClick'");
    target.settingItemWithdraw = Utils.castView(view, R.id.setting_item_withdraw, "field 'settingItemWithdraw'", SettingGroupItem.class);
    viewSettingItemWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onWithdrawClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_points, "field 'settingItemPoints' and method 'onPointsClick'");
    target.settingItemPoints = Utils.castView(view, R.id.setting_item_points, "field 'settingItemPoints'", SettingGroupItem.class);
    viewSettingItemPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onPointsClick(v);
      }
    });
    // textVersion has no click handler, so it needs only the typed lookup.
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    // From here on the views are click targets only: each is looked up, stored in this class and
    // given a listener, and the activity holds no reference to it.
    viewHeaderProfile = Utils.findRequiredView(source, R.id.header_profile, "method 'onHeaderProfileClick'");
    viewHeaderProfile.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onHeaderProfileClick(v);
      }
    });
    viewSettingItemTopUpHistory = Utils.findRequiredView(source, R.id.setting_item_top_up_history, "method 'onTopUpHistoryClick'");
    viewSettingItemTopUpHistory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onTopUpHistoryClick(v);
      }
    });
    viewSettingItemWithdrawHistory = Utils.findRequiredView(source, R.id.setting_item_withdraw_history, "method 'onWithdrawHistoryClick'");
    viewSettingItemWithdrawHistory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onWithdrawHistoryClick(v);
      }
    });
    viewSettingItemTopUpByGold = Utils.findRequiredView(source, R.id.setting_item_top_up_by_gold, "method 'onTopUpByGoldClick'");
    viewSettingItemTopUpByGold.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onTopUpByGoldClick(v);
      }
    });
    viewSettingItemMyIdolTags = Utils.findRequiredView(source, R.id.setting_item_my_idol_tags, "method 'onMyIdolTagsClick'");
    viewSettingItemMyIdolTags.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onMyIdolTagsClick(v);
      }
    });
    viewSettingItemReadNewsHistory = Utils.findRequiredView(source, R.id.setting_item_read_news_history, "method 'onReadNewsHistoryClick'");
    viewSettingItemReadNewsHistory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onReadNewsHistoryClick(v);
      }
    });
    viewSettingItemMyNews = Utils.findRequiredView(source, R.id.setting_item_my_news, "method 'onMyNewsClick'");
    viewSettingItemMyNews.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onMyNewsClick(v);
      }
    });
    viewSettingItemMyVideos = Utils.findRequiredView(source, R.id.setting_item_my_videos, "method 'onMyVideosClick'");
    viewSettingItemMyVideos.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onMyVideosClick(v);
      }
    });
    viewSettingItemMyCrowdfundings = Utils.findRequiredView(source, R.id.setting_item_my_crowdfundings, "method 'onMyCrowdfundingsClick'");
    viewSettingItemMyCrowdfundings.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onMyCrowdfundingsClick(v);
      }
    });
    viewSettingItemMyIdolSales = Utils.findRequiredView(source, R.id.setting_item_my_idol_sales, "method 'onMyIdolSalesClick'");
    viewSettingItemMyIdolSales.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onMyIdolSalesClick(v);
      }
    });
    viewSettingItemMyOrders = Utils.findRequiredView(source, R.id.setting_item_my_orders, "method 'onMyOrdersClick'");
    viewSettingItemMyOrders.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onMyOrdersClick(v);
      }
    });
    viewSettingItemMyFavorites = Utils.findRequiredView(source, R.id.setting_item_my_favorites, "method 'onMyFavoritesClick'");
    viewSettingItemMyFavorites.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onMyFavoritesClick(v);
      }
    });
    // Certify, open fans column and settings are wired the same way; their handlers open screens
    // without a user id.
    viewSettingItemCertify = Utils.findRequiredView(source, R.id.setting_item_certify, "method 'onCertifyClick'");
    viewSettingItemCertify.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onCertifyClick(v);
      }
    });
    viewSettingItemOpenFansColumn = Utils.findRequiredView(source, R.id.setting_item_open_fans_column, "method 'onOpenFansColumnClick'");
    viewSettingItemOpenFansColumn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onOpenFansColumnClick(v);
      }
    });
    // Last binding. A new click target needs a field here, a lookup in this constructor and a
    // matching clear in unbind, or its listener stays attached.
    viewSettingItemSettings = Utils.findRequiredView(source, R.id.setting_item_settings, "method 'onSettingsClick'");
    viewSettingItemSettings.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onSettingsClick(v);
      }
    });
  }

  /**
   * Copies target into a local first, so the fields can still be cleared after this.target is
   * nulled to mark the binding as used.
   */
  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine activity fields are nulled; the fifteen click-only views were never stored on
    // the activity.
    target.imageAvatar = null;
    target.nameLine = null;
    target.btnFollowers = null;
    target.btnFollowings = null;
    target.btnTweets = null;
    target.settingItemTopUp = null;
    target.settingItemWithdraw = null;
    target.settingItemPoints = null;
    target.textVersion = null;

    // Each listener is removed before its field is dropped, because the listener still reaches the
    // activity through its captured target.
    viewBtnFollowers.setOnClickListener(null);
    viewBtnFollowers = null;
    viewBtnFollowings.setOnClickListener(null);
    viewBtnFollowings = null;
    viewBtnTweets.setOnClickListener(null);
    viewBtnTweets = null;
    viewSettingItemTopUp.setOnClickListener(null);
    viewSettingItemTopUp = null;
    viewSettingItemWithdraw.setOnClickListener(null);
    viewSettingItemWithdraw = null;
    viewSettingItemPoints.setOnClickListener(null);
    viewSettingItemPoints = null;
    viewHeaderProfile.setOnClickListener(null);
    viewHeaderProfile = null;
    viewSettingItemTopUpHistory.setOnClickListener(null);
    viewSettingItemTopUpHistory = null;
    viewSettingItemWithdrawHistory.setOnClickListener(null);
    viewSettingItemWithdrawHistory = null;
    viewSettingItemTopUpByGold.setOnClickListener(null);
    viewSettingItemTopUpByGold = null;
    viewSettingItemMyIdolTags.setOnClickListener(null);
    viewSettingItemMyIdolTags = null;
    viewSettingItemReadNewsHistory.setOnClickListener(null);
    viewSettingItemReadNewsHistory = null;
    viewSettingItemMyNews.setOnClickListener(null);
    viewSettingItemMyNews = null;
    viewSettingItemMyVideos.setOnClickListener(null);
    viewSettingItemMyVideos = null;
    viewSettingItemMyCrowdfundings.setOnClickListener(null);
    viewSettingItemMyCrowdfundings = null;
    viewSettingItemMyIdolSales.setOnClickListener(null);
    viewSettingItemMyIdolSales = null;
    viewSettingItemMyOrders.setOnClickListener(null);
    viewSettingItemMyOrders = null;
    viewSettingItemMyFavorites.setOnClickListener(null);
    viewSettingItemMyFavorites = null;
    viewSettingItemCertify.setOnClickListener(null);
    viewSettingItemCertify = null;
    viewSettingItemOpenFansColumn.setOnClickListener(null);
    viewSettingItemOpenFansColumn = null;
    // Settings is the last of the twenty-one listener views, and each one bound in the constructor
    // has a matching pair of lines here.
    viewSettingItemSettings.setOnClickListener(null);
    viewSettingItemSettings = null;
  }
}
