/*
 * Builds a screen with an ad slider at the top, a row of the user's followed idol tags, a row of
 * recommended idol tags and an embedded tweet list. onCreateView sets up the child tweet list.
 * onFirstShow then requests the ads, wires the header buttons and calls loadData. Replies arrive
 * later as ApiResponseEvent objects through the EventBus @Subscribe methods, and each method
 * checks the endpoint path before filling its view. onVisible and onHidden start and stop the
 * slider's automatic cycling.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.IdolTagCallback;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.android.infra.ui.components.RefreshableLayout;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.AdsSlider;
import com.zenvano.fansclub.components.AvatarNameHorizontalScrollView;
import com.zenvano.fansclub.components.ContainerHeader1;
import com.zenvano.fansclub.ui.BaseFragment;
import com.zenvano.fansclub.ui.idol_selection.IdolTagSelectionActivity;
import com.zenvano.fansclub.ui.tweets.TweetListFragment;
import com.zenvano.fansclub.utils.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;

public class MyCirclesTweetsFragment extends BaseFragment {

    @BindView(R.id.container_refreshable)
    RefreshableLayout containerRefreshable;
    @BindView(R.id.slider_top_images)
    AdsSlider sliderTopImages;
    @BindView(R.id.header_my_circles)
    ContainerHeader1 headerMyCircles;
    @BindView(R.id.header_recommend_circles)
    ContainerHeader1 headerRecommendCircles;
    @BindView(R.id.header_my_circles_tweets)
    ContainerHeader1 headerMyCirclesTweets;
    @BindView(R.id.container_my_circles)
    AvatarNameHorizontalScrollView containerMyCircles;
    @BindView(R.id.container_recommend_circles)
    AvatarNameHorizontalScrollView containerRecommendCircles;
    @BindView(R.id.container_my_circles_tweets)
    FragmentContainer containerMyCirclesTweets;

    /**
     * Child list shown inside containerMyCirclesTweets; onCreateView either creates it or looks it
     * up again, so it refers to the instance the container actually holds.
     */
    TweetListFragment tweetsFragment;

    public static MyCirclesTweetsFragment newInstance() {
        return new MyCirclesTweetsFragment();
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_my_circles_tweets;
    }

    @Override
    public final void onFirstShow() {
        super.onFirstShow();

        // top ads
        apiService.request("/ad/get_my_circles_tweets_top_list");

        // Each header button gets a label from string resources and a listener built around this
        // fragment.
        headerMyCircles.setFuncButton1(getString(R.string.my_circle_tweets_text_add_circles),
                new AddCirclesClickListener(this));

        headerRecommendCircles.setFuncButton1(getString(R.string.my_circle_tweets_text_all_circles),
                new AllCirclesClickListener(this));

        headerMyCirclesTweets.setFuncButton1(getString(R.string.my_circle_tweets_text_sort_by_post_time),
                new SortClickListener(this));
        headerMyCirclesTweets.setFuncButton2(getString(R.string.common_text_refresh),
                new RefreshClickListener(this));

        loadData();
    }

    @Override
    public final void onPreInit() {
        super.onPreInit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // A null bundle means first creation. On re-creation the child fragment manager restores
        // its own fragments, so adding again would create a duplicate; the fragment is looked up
        // at index 0 instead, the slot of the single fragment added here.
        if (savedInstanceState == null) {
            tweetsFragment = TweetListFragment.newInstance("postTime");
            containerMyCirclesTweets.addFragments(getChildFragmentManager(),
                    new Fragment[]{tweetsFragment});
        } else {
            tweetsFragment = (TweetListFragment) containerMyCirclesTweets.findFragment(
                    getChildFragmentManager(), 0);
        }

        return view;
    }

    @Override
    public final void onVisible() {
        super.onVisible();

        // resume top ads
        sliderTopImages.sliderMain.startAutoCycle();
    }

    @Override
    public final void onHidden() {
        super.onHidden();

        // pause top ads
        sliderTopImages.sliderMain.stopAutoCycle();
    }

    /**
     * Fires two requests and returns without waiting; their replies are handled by
     * onGetFollowingIdolTagsSuccess and onGetRecommendIdolTagsSuccess.
     */
    public final void loadData() {

        // load my idol tags
        apiService.request("/idol_tag/get_following_idol_tags", "userId", currentUserId);

        // load recommend idol tags
        RequestBody body = new RequestBody();
        // Asks for a page of 20 recommended tags.
        body.put("pageSize", 20);
        // Unlike the other requests, this one carries a callback built with this fragment, and its
        // handler matches the reply with isFor(this, path) rather than the path alone.
        apiService.request("/idol_tag/get_recommend_list", body, new IdolTagCallback(this));
    }

    @Subscribe
    public void onGetFollowingIdolTagsSuccess(ApiResponseEvent event) {
        // Matches on the path only, with no owner argument as in the recommended-tags handler.
        if (event.isFor("/idol_tag/get_following_idol_tags")) {
            containerMyCircles.setIdolTags(event.getItems());
        }
    }

    @Subscribe
    public void onGetRecommendIdolTagsSuccess(ApiResponseEvent event) {
        if (event.isFor(this, "/idol_tag/get_recommend_list")) {
            containerRecommendCircles.setIdolTags(event.getItems());
        }
    }

    @Subscribe
    public void onGetTopAdsSuccess(ApiResponseEvent event) {
        if (event.isFor("/ad/get_my_circles_tweets_top_list")) {
            sliderTopImages.setAds(event.getItems());
        }
    }

    /**
     * Package-private, so only this fragment and classes in its package can open the idol tag
     * selection screen.
     */
    final void openIdolTagSelection() {
        ActivityNavigator.start(getActivity(), IdolTagSelectionActivity.class);
    }
}
