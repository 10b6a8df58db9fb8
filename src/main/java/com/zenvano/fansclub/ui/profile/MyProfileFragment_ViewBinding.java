/*
 * Connects a MyProfileFragment to its inflated layout. The constructor fills seven view fields and
 * gives fifteen views click listeners that call the matching fragment handler, keeping each
 * clicked view in a field of its own. unbind reverses this once: it nulls the fragment's fields
 * and detaches every listener. The target field also serves as the flag that the binding is still
 * live.
 */
package com.zenvano.fansclub.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BottomButton2;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.components.SettingGroupItem;
import com.zenvano.fansclub.ui.BaseFragment_ViewBinding;

/**
 * Binder for MyProfileFragment: fills the bound views and wires each clickable row to its handler.
 */
public class MyProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind throws if it finds this already null.
     */
    private MyProfileFragment target;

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

    /**
     * Every lookup here is required: a missing id or a view of the wrong type throws. The layout
     * must therefore contain all fifteen click ids and all seven field ids before the fragment can
     * bind.
     */
    public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
      // Runs the base class's binding before this class's own lookups.
      super(target, source);
      this.target = target;
      // Views that are never clicked are found and cast in one call; the text argument only names
      // the field in the error thrown on failure.
      target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
      target.nameLine = Utils.findRequiredViewAsType(source, R.id.name_line, "field 'nameLine'", NameLine.class);
      // One local is reused for each clicked view; its value is copied into the matching field
      // before the local is reassigned.
      View view;
      // Views that are both a field and a click target are looked up once, cast, and given the
      // listener in one step.
      view = Utils.findRequiredView(source, R.id.btn_followers, "field 'btnFollowers' and method 'onFollowersClick'");
      // The cast fails if the layout uses another view type for this id.
      target.btnFollowers = Utils.castView(view, R.id.btn_followers, "field 'btnFollowers'", BottomButton2.class);
      // Kept so that unbind can detach this listener; the local is overwritten by the next lookup.
      followersView = view;
      // Debouncing drops a second tap in quick succession, so one tap starts one activity.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          // The listener captures target, so the view keeps the fragment reachable until unbind
          // removes the listener.
          target.onFollowersClick(v);
        }
      });
      // Follows the same four steps as the followers button: find, cast into the field, keep,
      // attach.
      view = Utils.findRequiredView(source, R.id.btn_followings, "field 'btnFollowings' and method 'onFollowingsClick'");
      target.btnFollowings = Utils.castView(view, R.id.btn_followings, "field 'btnFollowings'", BottomButton2.class);
      followingsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onFollowingsClick(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.btn_tweets, "field 'btnTweets' and method 'onTweetsClick'");
      target.btnTweets = Utils.castView(view, R.id.btn_tweets, "field 'btnTweets'", BottomButton2.class);
      tweetsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onTweetsClick(v);
        }
      });
      // Tapping the gold row opens top-up, not a history; the history has its own row below.
      view = Utils.findRequiredView(source, R.id.setting_item_top_up, "field 'settingItemTopUp' and method 'onTopUpClick'");
      // Same cast check as the buttons above, but against SettingGroupItem.
      target.settingItemTopUp = Utils.castView(view, R.id.setting_item_top_up, "field 'settingItemTopUp'", SettingGroupItem.class);
      topUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onTopUpClick(v);
        }
      });
      // The points and top-up rows are both fields and click targets, so unbind both nulls them
      // and detaches their listeners.
      view = Utils.findRequiredView(source, R.id.setting_item_points, "field 'settingItemPoints' and method 'onPointsClick'");
      target.settingItemPoints = Utils.castView(view, R.id.setting_item_points, "field 'settingItemPoints'", SettingGroupItem.class);
      pointsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onPointsClick(v);
        }
      });
      // From here on the rows exist only as click targets; the fragment holds no field for them.
      view = Utils.findRequiredView(source, R.id.header_profile, "method 'onHeaderProfileClick'");
      // Looked up without a cast, because only setOnClickListener, which every View has, is
      // needed.
      headerProfileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onHeaderProfileClick(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.setting_item_top_up_by_ticket, "method 'onTopUpByTicketClick'");
      topUpByTicketView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onTopUpByTicketClick(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.setting_item_top_up_history, "method 'onTopUpHistoryClick'");
      topUpHistoryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onTopUpHistoryClick(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.setting_item_my_idol_tags, "method 'onMyIdolTagsClick'");
      myIdolTagsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onMyIdolTagsClick(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.setting_item_my_crowdfundings, "method 'onMyCrowdfundingsClick'");
      myCrowdfundingsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onMyCrowdfundingsClick(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.setting_item_my_idol_sales, "method 'onMyIdolSalesClick'");
      myIdolSalesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onMyIdolSalesClick(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.setting_item_my_idol_sale_orders, "method 'onMyIdolSaleOrdersClick'");
      myIdolSaleOrdersView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onMyIdolSaleOrdersClick(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.setting_item_my_favorites, "method 'onMyFavoritesClick'");
      myFavoritesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onMyFavoritesClick(v);
        }
      });
      // The certify row takes no user id; its screen works on the current user.
      view = Utils.findRequiredView(source, R.id.setting_item_certify, "method 'onCertifyClick'");
      certifyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onCertifyClick(v);
        }
      });
      // The settings row and the toolbar settings action are separate; this wires only the row.
      view = Utils.findRequiredView(source, R.id.setting_item_settings, "method 'onSettingsClick'");
      // This is the last lookup; after it every kept view field is non-null, which the loop in
      // unbind relies on.
      settingsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onSettingsClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      MyProfileFragment target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before the base unbind, so even if that call throws, this binding counts as
      // unbound.
      this.target = null;
      super.unbind();

      // Nulling the fields keeps the fragment from holding views of a layout that is gone; code
      // that reads them after unbind gets null.
      target.imageAvatar = null;
      target.nameLine = null;
      target.btnFollowers = null;
      target.btnFollowings = null;
      target.btnTweets = null;
      target.settingItemTopUp = null;
      target.settingItemPoints = null;
      // The array lists all fifteen kept views; a view added to the constructor must be added here
      // too, or its listener keeps the fragment reachable.
      for (View view : new View[] {followersView, followingsView, tweetsView, topUpView, pointsView,
          headerProfileView, topUpByTicketView, topUpHistoryView, myIdolTagsView, myCrowdfundingsView,
          myIdolSalesView, myIdolSaleOrdersView, myFavoritesView, certifyView, settingsView}) {
        // Removing the listener drops the view's reference to the fragment that the listener
        // captured.
        view.setOnClickListener(null);
      }
    }
}
