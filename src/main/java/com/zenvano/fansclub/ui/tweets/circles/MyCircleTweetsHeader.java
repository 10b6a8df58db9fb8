/*
 * Header above the my-circles tweet list: it shows a top ad slider, the circles the current user
 * follows, recommended circles and a tweets section with sort and refresh buttons. Each time the
 * window becomes visible it sends three API requests. Their results come back as ApiResponseEvent,
 * and each @Subscribe handler keeps only the response for its own path. The sort toggle flips
 * sortKey between post time and comment time, updates the button label and logs the choice to
 * Analytics.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.events.Analytics;
import com.zenvano.android.infra.network.IdolTagCallback;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.AdsSlider;
import com.zenvano.fansclub.components.AvatarNameHorizontalScrollView;
import com.zenvano.fansclub.components.ContainerHeader1;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.idol_selection.IdolTagSelectionActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.android.infra.events.ApiResponseEvent;

import org.greenrobot.eventbus.Subscribe;

public class MyCircleTweetsHeader extends BaseLinearLayout {

    @BindView(R.id.slider_top_ads)
    AdsSlider sliderTopAds;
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

    /**
     * Holds one of two values, starting at postTime to match the sort button label set in inject.
     */
    String sortKey = "postTime";

    public MyCircleTweetsHeader(Context context) {
        this(context, null);
    }

    public MyCircleTweetsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleTweetsHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);

        inflate(getContext(), R.layout.header_my_circle_tweets, this);
        ButterKnife.bind(this);
        // Inherited flag, set once the views are bound. The @Subscribe handlers below are only
        // called while this object is registered with EventBus.
        eventBusRegistered = true;

        headerMyCircles.setFuncButton1(getString(R.string.my_circle_tweets_text_add_circles), new AddCirclesClickListener(this));
        headerRecommendCircles.setFuncButton1(getString(R.string.my_circle_tweets_text_all_circles), new AllCirclesClickListener(this));
        headerMyCirclesTweets.setFuncButton1(getString(R.string.my_circle_tweets_text_sort_by_post_time), new SortClickListener(this));
        headerMyCirclesTweets.setFuncButton2(getString(R.string.common_text_refresh), new RefreshClickListener(this));
    }

    final void openIdolTagSelection() {
        ActivityNavigator.start(getContext(), IdolTagSelectionActivity.class);
    }

    final void toggleSortOrder() {
        // Each call flips the key and the button label together; for example, postTime becomes
        // commentTime with the comment-time label. Any other value matches no case and leaves both
        // unchanged, though the Analytics event is still posted.
        switch (sortKey) {
            case "commentTime":
                sortKey = "postTime";
                headerMyCirclesTweets.setFuncButton1(getString(R.string.my_circle_tweets_text_sort_by_post_time));
                break;
            case "postTime":
                sortKey = "commentTime";
                headerMyCirclesTweets.setFuncButton1(getString(R.string.my_circle_tweets_text_sort_by_comment_time));
                break;
        }
        Analytics.post("refreshMyCircleTweets", "sortBy", sortKey);
    }

    @Subscribe
    public void onGetTopAdsSuccess(ApiResponseEvent event) {
        // All three handlers take the same event type, so every ApiResponseEvent reaches each of
        // them, and the path check routes a response to the right view.
        if (!event.isFor("/ad/get_my_circles_tweets_top_list")) return;
        sliderTopAds.setAds(event.getItems());
    }

    @Subscribe
    public void onGetFollowingIdolTagsSuccess(ApiResponseEvent event) {
        if (!event.isFor("/idol_tag/get_following_idol_tags")) return;
        containerMyCircles.setIdolTags(event.getItems());
    }

    @Subscribe
    public void onGetRecommendIdolTagsSuccess(ApiResponseEvent event) {
        // Unlike the two checks above, this one also passes the header itself; the matching
        // request is the one sent with an IdolTagCallback built from this view.
        if(!event.isFor(this, "/idol_tag/get_recommend_list")) return;
        containerRecommendCircles.setIdolTags(event.getItems());
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The requests are sent again on every change to VISIBLE, so the lists refresh whenever
        // the window becomes visible again.
        if (visibility == View.VISIBLE) {
            // Request ads and circle lists
            apiClient.request("/ad/get_my_circles_tweets_top_list");
            apiClient.request("/idol_tag/get_following_idol_tags", "userId", currentUserId);
            RequestBody requestBody = new RequestBody();
            requestBody.put("pageSize", 20);
            apiClient.request("/idol_tag/get_recommend_list", requestBody, new IdolTagCallback(this));
            // Run the ad slider only while visible
            sliderTopAds.sliderMain.startAutoCycle();
        } else {
            sliderTopAds.sliderMain.stopAutoCycle();
        }
    }

}
