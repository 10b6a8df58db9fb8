/*
 * Current user's profile tab: shows the avatar, name, gender, gold and point balances and
 * follower, following and tweet counts, and opens related screens from click handlers. On first
 * show it sends two API requests for currentUserId. Their responses arrive as ApiResponseEvent
 * through EventBus, and each @Subscribe method checks the request path before updating its own
 * views. The menu tinters are built in onPreInit so that they exist when onCreateOptionsMenu
 * attaches them. A sticky tab-select event is also posted so that the bottom bar marks this tab.
 */
package com.zenvano.fansclub.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BottomButton2;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.components.SettingGroupItem;
import com.zenvano.fansclub.components.menu.FeedbackMenuTinter;
import com.zenvano.fansclub.components.menu.SettingsMenuTinter;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.BaseFragment;
import com.zenvano.fansclub.ui.crowdfundings.UserCrowdfundingsActivity;
import com.zenvano.fansclub.ui.favorites.UserFavoritesActivity;
import com.zenvano.fansclub.ui.follows.FollowersActivity;
import com.zenvano.fansclub.ui.follows.FollowingsActivity;
import com.zenvano.fansclub.ui.funds.TopUpActivity;
import com.zenvano.fansclub.ui.funds.TopUpByTicketActivity;
import com.zenvano.fansclub.ui.funds.UserTopUpsActivity;
import com.zenvano.fansclub.ui.idol_sales.UserIdolSalesActivity;
import com.zenvano.fansclub.ui.idol_sales.orders.UserIdolSaleOrdersActivity;
import com.zenvano.fansclub.ui.idol_selection.IdolTagSelectionActivity;
import com.zenvano.fansclub.ui.main.MainBottomBar;
import com.zenvano.fansclub.ui.other.CertifyActivity;
import com.zenvano.fansclub.ui.points.UserPointsActivity;
import com.zenvano.fansclub.ui.settings.SettingsActivity;
import com.zenvano.fansclub.ui.tweets.UserTweetsActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyProfileFragment extends BaseFragment {

    @BindView(R.id.image_avatar)
    ImageAvatar imageAvatar;
    @BindView(R.id.name_line)
    NameLine nameLine;

    @BindView(R.id.btn_followers)
    BottomButton2 btnFollowers;
    @BindView(R.id.btn_followings)
    BottomButton2 btnFollowings;
    @BindView(R.id.btn_tweets)
    BottomButton2 btnTweets;

    @BindView(R.id.setting_item_top_up)
    SettingGroupItem settingItemTopUp;
    @BindView(R.id.setting_item_points)
    SettingGroupItem settingItemPoints;

    /**
     * Created in onPreInit from the host activity and used in onCreateOptionsMenu to tint the
     * settings and feedback icons with icon_light.
     */
    private SettingsMenuTinter settingsMenuTinter;
    private FeedbackMenuTinter feedbackMenuTinter;

    /**
     * Takes no arguments; the user shown is always the inherited currentUserId.
     */
    public static MyProfileFragment newInstance() {
        return new MyProfileFragment();
    }

    @Override
    public final void onPreInit() {
        super.onPreInit();
        settingsMenuTinter = new SettingsMenuTinter(getActivity());
        feedbackMenuTinter = new FeedbackMenuTinter(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the settings
        // and feedback actions never appear in the toolbar.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_my_profile;
    }

    @Override
    public final void onFirstShow() {
        super.onFirstShow();
        // Each response is matched to its handler by path, so neither handler depends on the other
        // having run first.
        apiService.request("/user/get_model", "id", currentUserId);
        apiService.request("/user/get_stats", "id", currentUserId);
        // postSticky keeps the last event of this type in EventBus, so a subscriber that registers
        // later still receives the selected tab.
        EventBus.getDefault().postSticky(new MainBottomBar.TabSelectEvent(R.id.tab_my_profile));
    }

    @Override
    public final void setupToolbar() {
        ((BaseActivity) getActivity())
                .initToolbar(fragmentToolbar, R.string.fragment_my_profile_title, false);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_my_profile, menu);
        // The tinters are attached only after inflating, because findItem needs the inflated menu
        // items to return the settings and feedback actions.
        settingsMenuTinter.attach(menu.findItem(R.id.action_settings), R.color.icon_light);
        feedbackMenuTinter.attach(menu.findItem(R.id.action_feedback), R.color.icon_light);
    }

    @OnClick
    public void onHeaderProfileClick(View view) {
        // The header, certify, top-up, tag selection and settings screens open without extras; the
        // other screens are scoped to a user.
        ActivityNavigator.start(getActivity(), EditProfileActivity.class);
    }

    @OnClick
    public void onFollowersClick(View view) {
        // Passes currentUserId under the "userId" key; every user-scoped screen below uses this
        // same key and value.
        ActivityNavigator.start(getActivity(), FollowersActivity.class, "userId", currentUserId);
    }

    @OnClick
    public void onFollowingsClick(View view) {
        ActivityNavigator.start(getActivity(), FollowingsActivity.class, "userId", currentUserId);
    }

    @OnClick
    public void onTweetsClick(View view) {
        ActivityNavigator.start(getActivity(), UserTweetsActivity.class, "userId", currentUserId);
    }

    @OnClick
    public void onCertifyClick(View view) {
        ActivityNavigator.start(getActivity(), CertifyActivity.class);
    }

    @OnClick
    public void onTopUpClick(View view) {
        ActivityNavigator.start(getActivity(), TopUpActivity.class);
    }

    @OnClick
    public void onTopUpByTicketClick(View view) {
        ActivityNavigator.start(getActivity(), TopUpByTicketActivity.class);
    }

    @OnClick
    public void onTopUpHistoryClick(View view) {
        ActivityNavigator.start(getActivity(), UserTopUpsActivity.class, "userId", currentUserId);
    }

    @OnClick
    public void onMyIdolTagsClick(View view) {
        ActivityNavigator.start(getActivity(), IdolTagSelectionActivity.class);
    }

    @OnClick
    public void onMyCrowdfundingsClick(View view) {
        ActivityNavigator.start(getActivity(), UserCrowdfundingsActivity.class, "userId", currentUserId);
    }

    @OnClick
    public void onPointsClick(View view) {
        ActivityNavigator.start(getActivity(), UserPointsActivity.class, "userId", currentUserId);
    }

    @OnClick
    public void onMyFavoritesClick(View view) {
        ActivityNavigator.start(getActivity(), UserFavoritesActivity.class, "userId", currentUserId);
    }

    @OnClick
    public void onMyIdolSalesClick(View view) {
        ActivityNavigator.start(getActivity(), UserIdolSalesActivity.class, "userId", currentUserId);
    }

    @OnClick
    public void onMyIdolSaleOrdersClick(View view) {
        ActivityNavigator.start(getActivity(), UserIdolSaleOrdersActivity.class, "userId", currentUserId);
    }

    @OnClick
    public void onSettingsClick(View view) {
        ActivityNavigator.start(getActivity(), SettingsActivity.class);
    }

    @Subscribe
    public void onGetUserSuccess(final ApiResponseEvent responseEvent) {
        if (responseEvent.isFor("/user/get_model")) {
            RemoteObject userRemoteObject = responseEvent.getData();
            // The avatar view gets the "certify" flag together with the image URL.
            imageAvatar.setAvatar(userRemoteObject.getString("avatar"), userRemoteObject.getBoolean("certify"));
            nameLine.setUserId(userRemoteObject.getLong("id"));
            nameLine.setName(userRemoteObject.getString("nickName"));
            nameLine.setGender(userRemoteObject.getBoolean("male"));

            // Balances are read as long and formatted into string resources; for example, gold 120
            // becomes the format argument of common_text_how_many_gold2.
            settingItemTopUp.setRightText(getString(R.string.common_text_how_many_gold2, userRemoteObject.getLong("gold")));
            settingItemPoints.setRightText(getString(R.string.common_text_how_many_points, userRemoteObject.getLong("point")));
        }
    }

    @Subscribe
    public void onGetUserStatsSuccess(final ApiResponseEvent responseEvent) {
        if (responseEvent.isFor("/user/get_stats")) {
            RemoteObject statsRemoteObject = responseEvent.getData();
            // The counts are read as int, while the gold and point balances above are read as
            // long.
            btnFollowers.setNumber(statsRemoteObject.getInt("followerCount"));
            btnFollowings.setNumber(statsRemoteObject.getInt("followingCount"));
            btnTweets.setNumber(statsRemoteObject.getInt("tweetCount"));
        }
    }
}
