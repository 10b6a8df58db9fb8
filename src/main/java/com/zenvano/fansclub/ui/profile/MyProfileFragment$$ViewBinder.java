package com.zenvano.fansclub.ui.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BottomButton2;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.components.SettingGroupItem;
import com.zenvano.fansclub.ui.BaseFragment;
import com.zenvano.fansclub.ui.BaseFragment$$ViewBinder;

/**
 * Binder for MyProfileFragment: fills the bound views and wires each clickable row to its handler.
 */
public class MyProfileFragment$$ViewBinder<T extends MyProfileFragment> extends BaseFragment$$ViewBinder {
  @Override
  public final Unbinder bind(Finder finder, BaseFragment target, Object source) {
    return createUnbinder(finder, (MyProfileFragment) target, source);
  }

  @Override
  public final Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (MyProfileFragment) target, source);
  }

  private static Unbinder createUnbinder(Finder finder,
      MyProfileFragment target, Object source) {
    return new MyProfileFragmentUnbinder<>(target, finder, source);
  }

  protected static final class MyProfileFragmentUnbinder<T extends MyProfileFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * The clicked views are kept so the unbinder can reach them later; rows without a field are
     * held only here.
     */
    private View followersView;

    private View followingsView;

    private View tweetsView;

    private View topUpView;

    private View pointsView;

    private View headerProfileView;

    private View topUpByTicketView;

    private View topUpHistoryView;

    private View myIdolTagsView;

    private View myCrowdfundingsView;

    private View myIdolSalesView;

    private View myIdolSaleOrdersView;

    private View myFavoritesView;

    private View certifyView;

    private View settingsView;

    protected MyProfileFragmentUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);
      target.imageAvatar = finder.b(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
      target.nameLine = finder.b(source, R.id.name_line, "field 'nameLine'", NameLine.class);
      View view;
      // Views that are both a field and a click target are looked up once, cast, and given the
      // listener in one step.
      view = finder.a(source, R.id.btn_followers, "field 'btnFollowers' and method 'onFollowersClick'");
      // The cast fails if the layout uses another view type for this id.
      target.btnFollowers = (BottomButton2) Finder.a(view);
      followersView = view;
      // Debouncing drops a second tap in quick succession, so one tap starts one activity.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onFollowersClick(v);
        }
      });
      view = finder.a(source, R.id.btn_followings, "field 'btnFollowings' and method 'onFollowingsClick'");
      target.btnFollowings = (BottomButton2) Finder.a(view);
      followingsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onFollowingsClick(v);
        }
      });
      view = finder.a(source, R.id.btn_tweets, "field 'btnTweets' and method 'onTweetsClick'");
      target.btnTweets = (BottomButton2) Finder.a(view);
      tweetsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onTweetsClick(v);
        }
      });
      // Tapping the gold row opens top-up, not a history; the history has its own row below.
      view = finder.a(source, R.id.setting_item_top_up, "field 'settingItemTopUp' and method 'onTopUpClick'");
      target.settingItemTopUp = (SettingGroupItem) Finder.a(view);
      topUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onTopUpClick(v);
        }
      });
      view = finder.a(source, R.id.setting_item_points, "field 'settingItemPoints' and method 'onPointsClick'");
      target.settingItemPoints = (SettingGroupItem) Finder.a(view);
      pointsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onPointsClick(v);
        }
      });
      // From here on the rows exist only as click targets; the fragment holds no field for them.
      view = finder.a(source, R.id.header_profile, "method 'onHeaderProfileClick'");
      headerProfileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onHeaderProfileClick(v);
        }
      });
      view = finder.a(source, R.id.setting_item_top_up_by_ticket, "method 'onTopUpByTicketClick'");
      topUpByTicketView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onTopUpByTicketClick(v);
        }
      });
      view = finder.a(source, R.id.setting_item_top_up_history, "method 'onTopUpHistoryClick'");
      topUpHistoryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onTopUpHistoryClick(v);
        }
      });
      view = finder.a(source, R.id.setting_item_my_idol_tags, "method 'onMyIdolTagsClick'");
      myIdolTagsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onMyIdolTagsClick(v);
        }
      });
      view = finder.a(source, R.id.setting_item_my_crowdfundings, "method 'onMyCrowdfundingsClick'");
      myCrowdfundingsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onMyCrowdfundingsClick(v);
        }
      });
      view = finder.a(source, R.id.setting_item_my_idol_sales, "method 'onMyIdolSalesClick'");
      myIdolSalesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onMyIdolSalesClick(v);
        }
      });
      view = finder.a(source, R.id.setting_item_my_idol_sale_orders, "method 'onMyIdolSaleOrdersClick'");
      myIdolSaleOrdersView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onMyIdolSaleOrdersClick(v);
        }
      });
      view = finder.a(source, R.id.setting_item_my_favorites, "method 'onMyFavoritesClick'");
      myFavoritesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onMyFavoritesClick(v);
        }
      });
      // The certify row takes no user id; its screen works on the current user.
      view = finder.a(source, R.id.setting_item_certify, "method 'onCertifyClick'");
      certifyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onCertifyClick(v);
        }
      });
      // The settings row and the toolbar settings action are separate; this wires only the row.
      view = finder.a(source, R.id.setting_item_settings, "method 'onSettingsClick'");
      settingsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onSettingsClick(v);
        }
      });
    }
  }
}
