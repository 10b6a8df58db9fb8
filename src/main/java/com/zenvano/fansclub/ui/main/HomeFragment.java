/*
 * Builds the home tab, a scroll view holding two ad sliders, a row of shortcut buttons and five
 * recommendation sections, each section a child fragment in its own FragmentContainer under a
 * header with action buttons. onCreateView creates or recovers the five children, onPreInit
 * requests both ad lists, styles the shortcuts, fills the headers and builds the two menu
 * controllers, and onStart reloads every section and starts both sliders, which onStop halts. Ad
 * lists come back as ApiResponseEvent on EventBus, and each subscriber keeps only the response for
 * its own request path.
 */
package com.zenvano.fansclub.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.AdsSlider;
import com.zenvano.fansclub.components.ContainerHeader1;
import com.zenvano.fansclub.components.IconButton;
import com.zenvano.fansclub.components.MessageMenuController;
import com.zenvano.fansclub.components.SearchMenuController;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.BaseFragment;
import com.zenvano.fansclub.ui.campaigns.CampaignsActivity;
import com.zenvano.fansclub.ui.crowdfundings.CrowdfundingsActivity;
import com.zenvano.fansclub.ui.follows.FollowingsActivity;
import com.zenvano.fansclub.ui.idol_sales.IdolSalesActivity;
import com.zenvano.fansclub.ui.profile.MyProfileActivity;
import com.zenvano.fansclub.ui.videos.RecommendVideoNewsFragment;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;
import com.zenvano.fansclub.utils.ImageLoader;

public class HomeFragment extends BaseFragment {
    /**
     * One child fragment per section; onCreateView sets all five on every call so that onStart can
     * call loadData on each.
     */
    RecommendNewsFragment newsFragment;
    RecommendVideoNewsFragment videoNewsFragment;
    private RecommendIdolTagsFragment idolTagsFragment;
    RecommendTweetsFragment tweetsFragment;
    private RecommendUsersFragment usersFragment;

    @BindView(R.id.container_scroll_view)
    ScrollView containerScrollView;
    @BindView(R.id.header_recommend_news)
    ContainerHeader1 headerRecommandNews;
    @BindView(R.id.header_recommend_tweets)
    ContainerHeader1 headerRecommendTweets;
    @BindView(R.id.header_recommend_users)
    ContainerHeader1 headerRecommandUsers;
    @BindView(R.id.header_recommend_video_news)
    ContainerHeader1 headerRecommendVideoNews;
    @BindView(R.id.header_recommend_idol_tags)
    ContainerHeader1 headerRecommandIdolTags;
    @BindView(R.id.container_recommend_news)
    FragmentContainer containerRecommendNews;
    @BindView(R.id.container_recommend_video_news)
    FragmentContainer containerRecommendVideoNews;
    @BindView(R.id.container_recommend_idol_tags)
    FragmentContainer containerRecommendIdolTags;
    @BindView(R.id.container_recommend_tweets)
    FragmentContainer containerRecommendTweets;
    @BindView(R.id.container_recommend_users)
    FragmentContainer containerRecommendUsers;
    @BindView(R.id.slider_focus_ads)
    AdsSlider sliderFocusAds;
    @BindView(R.id.slider_top_ads)
    AdsSlider sliderTopAds;
    @BindView(R.id.image_avatar)
    ImageView imageAvatar;
    @BindView(R.id.btn_crowdfundings)
    IconButton btnCrowdfundings;
    @BindView(R.id.btn_rankings)
    IconButton btnRankings;
    @BindView(R.id.btn_votes)
    IconButton btnVotes;
    @BindView(R.id.btn_idol_sales)
    IconButton btnIdolSales;
    @BindView(R.id.btn_campaigns)
    IconButton btnCampaigns;

    /**
     * Null until onPreInit builds them, yet onCreateOptionsMenu and onOptionsItemSelected
     * dereference them, so onPreInit has to run before the menu is created.
     */
    private MessageMenuController messageMenu;
    private SearchMenuController searchMenu;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container fields are used right after this call, so they must already be bound to
        // the inflated layout when it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The views are filled by onPreInit, which the base runs as the fragment starts; the
        // fragment has the search and messages items of the toolbar's menu.
        setHasOptionsMenu(true);

        // On first creation the children are built and added; after recreation the child fragment
        // manager already holds them, so they are looked up instead, keeping the fields on the
        // live instances.
        if(savedInstanceState == null) {
            newsFragment = RecommendNewsFragment.newInstance();
            videoNewsFragment = RecommendVideoNewsFragment.newInstance();
            tweetsFragment = RecommendTweetsFragment.newInstance();
            idolTagsFragment = RecommendIdolTagsFragment.newInstance();
            usersFragment = RecommendUsersFragment.newInstance();

            // Each container is given exactly one fragment, which is why the restore branch always
            // asks for position 0.
            containerRecommendVideoNews.addFragments(getChildFragmentManager(), videoNewsFragment);
            containerRecommendNews.addFragments(getChildFragmentManager(), newsFragment);
            containerRecommendTweets.addFragments(getChildFragmentManager(), tweetsFragment);
            containerRecommendIdolTags.addFragments(getChildFragmentManager(), idolTagsFragment);
            containerRecommendUsers.addFragments(getChildFragmentManager(), usersFragment);

        } else {
            // Each cast assumes the fragment at position 0 is the type added on first creation;
            // adding a different type to a container would make this throw ClassCastException.
            newsFragment = (RecommendNewsFragment) containerRecommendNews.findFragment(getChildFragmentManager(), 0);
            videoNewsFragment = (RecommendVideoNewsFragment) containerRecommendVideoNews.findFragment(getChildFragmentManager(), 0);
            tweetsFragment = (RecommendTweetsFragment) containerRecommendTweets.findFragment(getChildFragmentManager(), 0);
            idolTagsFragment = (RecommendIdolTagsFragment) containerRecommendIdolTags.findFragment(getChildFragmentManager(), 0);
            usersFragment = (RecommendUsersFragment) containerRecommendUsers.findFragment(getChildFragmentManager(), 0);
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_home, menu);

        // Both controllers take their menu item and the light icon colour; only the messages item
        // is handled in onOptionsItemSelected, so a search tap falls through to super.
        searchMenu.setup(menu.findItem(R.id.action_search), R.color.icon_light);
        messageMenu.setup(menu.findItem(R.id.action_messages), R.color.icon_light);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_messages:
                messageMenu.open();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // Sticky, so the last tab selection is kept by EventBus and still reaches a bottom bar
        // that registers after this post.
        EventBus.getDefault().postSticky(new MainBottomBar.TabSelectEvent(R.id.tab_home));
    }

    /**
     * Casts the host to BaseActivity, so this fragment can only be shown inside one.
     */
    @Override
    public void setupToolbar() {
        ((BaseActivity)getActivity()).initToolbar(fragmentToolbar, 0, false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onPreInit() {
        super.onPreInit();

        // Both requests answer asynchronously through the two @Subscribe methods below, which
        // match on these exact path strings; changing one path means changing its filter too.
        apiService.request("/ad/get_home_top_list");
        apiService.request("/ad/get_home_focus_list");

        // The avatar address is read from the session under the key "avatar".
        ImageLoader.load(imageAvatar, sessionProvider.get().getString("avatar"));

        // Every shortcut gets a size-24 glyph in the light text colour on its own background
        // colour; note that createVotesIcon takes size before colour, the reverse of createIcon.
        btnCrowdfundings.setIcon(DrawableUtils.createIcon(getContext(), com.mikepenz.a.a_2.a_3.fan_zengzhifuwu, R.color.TextPrimaryLight, 24));
        btnCrowdfundings.setIconBackgroundColor(R.color.pink);
        btnRankings.setIcon(DrawableUtils.createIcon(getContext(), com.mikepenz.a.a_2.a_3.fan_bangdan, R.color.TextPrimaryLight, 24));
        btnRankings.setIconBackgroundColor(R.color.green_jungle);
        btnVotes.setIcon(DrawableUtils.createVotesIcon(getContext(), 24, R.color.TextPrimaryLight));
        btnVotes.setIconBackgroundColor(R.color.red);
        btnIdolSales.setIcon(DrawableUtils.createIcon(getContext(), com.mikepenz.a.a_2.a_3.fan_gouwu, R.color.TextPrimaryLight, 24));
        btnIdolSales.setIconBackgroundColor(R.color.purple_medium);
        btnCampaigns.setIcon(DrawableUtils.createIcon(getContext(), com.mikepenz.a.a_2.a_3.fan_huodong, R.color.TextPrimaryLight, 24));
        btnCampaigns.setIconBackgroundColor(R.color.yellow_casablanca);

        // The news, video news and tweets headers get a more button and a refresh button; idol
        // tags and users get only the first button.
        headerRecommandNews.setFuncButton1(getString(R.string.home_text_more_article_news), new MoreNewsClickListener(this));
        headerRecommandNews.setFuncButton2(getString(R.string.common_text_refresh), new RefreshNewsClickListener(this));

        headerRecommendVideoNews.setFuncButton1(getString(R.string.home_text_more_video_news), new MoreVideoNewsClickListener(this));
        headerRecommendVideoNews.setFuncButton2(getString(R.string.common_text_refresh), new RefreshVideoNewsClickListener(this));

        headerRecommendTweets.setFuncButton1(getString(R.string.home_text_more_tweets), new MoreTweetsClickListener(this));
        headerRecommendTweets.setFuncButton2(getString(R.string.common_text_refresh), new RefreshTweetsClickListener(this));

        headerRecommandIdolTags.setFuncButton1(getString(R.string.home_text_more_idol_tags), new MoreIdolTagsClickListener(this));

        headerRecommandUsers.setFuncButton1(getString(R.string.home_text_my_followings), new MyFollowingsClickListener(this));

        // Built here rather than in onCreateView, and needed before onCreateOptionsMenu runs.
        searchMenu = new SearchMenuController(this);
        messageMenu = new MessageMenuController(this);
    }

    @OnClick(R.id.image_avatar)
    public void onImageAvatarClick(View view) {
        ActivityNavigator.start(getContext(), MyProfileActivity.class);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so coming back to this screen reloads all five sections; the fields
        // are never null here because onCreateView always assigns them.
        newsFragment.loadData();
        videoNewsFragment.loadData();
        tweetsFragment.loadData();
        idolTagsFragment.loadData();
        usersFragment.loadData();

        // 6000L is in milliseconds, so each slider moves to its next ad every six seconds.
        sliderTopAds.startAutoCycle(6000L);
        sliderFocusAds.startAutoCycle(6000L);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping goes through the inner sliderMain, while starting goes through the AdsSlider
        // itself.
        sliderTopAds.sliderMain.stopAutoCycle();
        sliderFocusAds.sliderMain.stopAutoCycle();
    }

    @Subscribe
    public void onGetTopAdsSuccess(ApiResponseEvent event) {
        if (!event.isFor("/ad/get_home_top_list"))
            return;

        sliderTopAds.setAds(event.getItems());
    }

    @Subscribe
    public void onGetFocusAdsSuccess(ApiResponseEvent event) {
        if (!event.isFor("/ad/get_home_focus_list"))
            return;

        sliderFocusAds.setAds(event.getItems());
    }

    @OnClick(R.id.btn_crowdfundings)
    public void onCrowdfundingsClick(View view) {
        ActivityNavigator.start(getContext(), CrowdfundingsActivity.class);
    }

    /**
     * Votes and rankings both open the rankings tab of MainActivity, at page 0 for votes and page
     * 1 for rankings; the cast means the host must be MainActivity.
     */
    @OnClick(R.id.btn_votes)
    public void onVotesClick(View view) {
        ((MainActivity)getActivity()).openRankings(0);
    }

    @OnClick(R.id.btn_rankings)
    public void onRankingsClick(View view) {
        ((MainActivity)getActivity()).openRankings(1);
    }

    @OnClick(R.id.btn_idol_sales)
    public void onIdolSalesClick(View view) {
        ActivityNavigator.start(getContext(), IdolSalesActivity.class);
    }

    @OnClick(R.id.btn_campaigns)
    public void onCampaignsClick(View view) {
        ActivityNavigator.start(getContext(), CampaignsActivity.class);
    }

    /**
     * The followings screen is opened for the user identified by currentUserId.
     */
    final void openFollowings() {
        ActivityNavigator.start(getContext(), FollowingsActivity.class, "userId", currentUserId.longValue());
    }
}
