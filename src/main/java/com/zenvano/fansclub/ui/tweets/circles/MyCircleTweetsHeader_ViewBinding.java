/*
 * Binds the views of MyCircleTweetsHeader. The parent constructor runs first. Then six views are
 * looked up by id, cast to AdsSlider, ContainerHeader1 or AvatarNameHorizontalScrollView and
 * stored in the matching fields. Every lookup is required, so a layout that lacks any of these
 * ids, or holds a view of another type there, makes construction throw. No click listeners are
 * attached here; the header's buttons get theirs in inject.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.AdsSlider;
import com.zenvano.fansclub.components.AvatarNameHorizontalScrollView;
import com.zenvano.fansclub.components.ContainerHeader1;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class MyCircleTweetsHeader_ViewBinding extends BaseLinearLayout_ViewBinding {

    private MyCircleTweetsHeader target;

    public MyCircleTweetsHeader_ViewBinding(MyCircleTweetsHeader target, View source) {
        super(target, source);

        this.target = target;

        target.sliderTopAds = Utils.findRequiredViewAsType(source, R.id.slider_top_ads, "field 'sliderTopAds'", AdsSlider.class);
        target.headerMyCircles = Utils.findRequiredViewAsType(source, R.id.header_my_circles, "field 'headerMyCircles'", ContainerHeader1.class);
        target.headerRecommendCircles = Utils.findRequiredViewAsType(source, R.id.header_recommend_circles, "field 'headerRecommendCircles'", ContainerHeader1.class);
        target.headerMyCirclesTweets = Utils.findRequiredViewAsType(source, R.id.header_my_circles_tweets, "field 'headerMyCirclesTweets'", ContainerHeader1.class);
        target.containerMyCircles = Utils.findRequiredViewAsType(source, R.id.container_my_circles, "field 'containerMyCircles'", AvatarNameHorizontalScrollView.class);
        target.containerRecommendCircles = Utils.findRequiredViewAsType(source, R.id.container_recommend_circles, "field 'containerRecommendCircles'", AvatarNameHorizontalScrollView.class);
    }

}
