/*
 * Assigns the fragment's annotated view fields from the inflated layout, after the base class
 * binding has filled the base fields. Every field is found by its resource ID and cast to its
 * declared type. Each lookup is required and fails with a message naming the field, except the
 * refreshable container, which is optional and may be left null.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.android.infra.ui.components.RefreshableLayout;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.AdsSlider;
import com.zenvano.fansclub.components.AvatarNameHorizontalScrollView;
import com.zenvano.fansclub.components.ContainerHeader1;
import com.zenvano.fansclub.ui.BaseFragment_ViewBinding;

public class MyCirclesTweetsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The fragment whose fields this binding assigned.
     */
    private MyCirclesTweetsFragment target;

    public MyCirclesTweetsFragment_ViewBinding(MyCirclesTweetsFragment target, View source) {
        // The base class fields are bound first, before this class assigns its own fields.
        super(target, source);

        this.target = target;

        // Optional lookup: if the layout has no container_refreshable, the field stays null
        // instead of failing, so any code that uses it must allow for null.
        target.containerRefreshable = Utils.findOptionalViewAsType(source, R.id.container_refreshable, "field 'containerRefreshable'", RefreshableLayout.class);
        // Required lookup: a missing ID or a view of the wrong class makes binding fail, and the
        // error message names the field, for example 'sliderTopImages'.
        target.sliderTopImages = Utils.findRequiredViewAsType(source, R.id.slider_top_images, "field 'sliderTopImages'", AdsSlider.class);
        target.headerMyCircles = Utils.findRequiredViewAsType(source, R.id.header_my_circles, "field 'headerMyCircles'", ContainerHeader1.class);
        target.headerRecommendCircles = Utils.findRequiredViewAsType(source, R.id.header_recommend_circles, "field 'headerRecommendCircles'", ContainerHeader1.class);
        target.headerMyCirclesTweets = Utils.findRequiredViewAsType(source, R.id.header_my_circles_tweets, "field 'headerMyCirclesTweets'", ContainerHeader1.class);
        target.containerMyCircles = Utils.findRequiredViewAsType(source, R.id.container_my_circles, "field 'containerMyCircles'", AvatarNameHorizontalScrollView.class);
        target.containerRecommendCircles = Utils.findRequiredViewAsType(source, R.id.container_recommend_circles, "field 'containerRecommendCircles'", AvatarNameHorizontalScrollView.class);
        target.containerMyCirclesTweets = Utils.findRequiredViewAsType(source, R.id.container_my_circles_tweets, "field 'containerMyCirclesTweets'", FragmentContainer.class);
    }
}
