/*
 * A collapsing ad header: a slider of top ads, with a blurred copy of the current ad image and a
 * darkening mask above it. loadTopAds requests the list. The response fills the slider and shows
 * the header, or hides the header when the list is empty. The blur image follows the selected
 * page. setBlurViewBlurRatio drives both layers from one 0–1 ratio, and the activity sets that
 * ratio as the app bar collapses.
 */
package com.zenvano.fansclub.ui.supplies;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.AdsSlider;
import com.zenvano.fansclub.components.BlurView;
import com.zenvano.fansclub.ui.BaseFrameLayout;

import org.greenrobot.eventbus.Subscribe;

public class SuppliesHeader extends BaseFrameLayout {

    @BindView(R.id.slider_top_ads) AdsSlider sliderTopAds;
    @BindView(R.id.view_blur) BlurView blurView;
    @BindView(R.id.view_darken_mask) View darkenMaskView;

    public SuppliesHeader(Context context) {
        this(context, null);
    }

    public SuppliesHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuppliesHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateBlurImage() {
        // Takes the image of whichever ad the slider currently shows.
        String blurImageUrl = sliderTopAds.getCurrentAdImageUrl();
        blurView.setImageUrlOrHide(blurImageUrl);
    }

    public final void loadTopAds() {
        this.apiClient.request("/ad/get_supplies_top_list");
    }

    public final void startAutoSlide(long ms) {
        sliderTopAds.startAutoCycle(ms);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.header_supplies, this);
        ButterKnife.bind(this);
        this.eventBusRegistered = true;

        // Starts unblurred, with the mask fully transparent.
        this.setBlurViewBlurRatio(0);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onGetTopAdsSuccess(ApiResponseEvent event) {
        if (!event.isFor("/ad/get_supplies_top_list")) return;

        RemoteObject[] topAds = event.getItems();
        if (topAds.length == 0) {
            setVisibility(View.GONE);
        } else {
            sliderTopAds.setAds(event.getItems());
            // Each page change refreshes the blur image.
            sliderTopAds.getSliderMain().addOnPageChangeListener(new ViewPagerEx.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updateBlurImage();
                }
            });
            // Set once now for the first page, before any page change happens.
            updateBlurImage();
            setVisibility(View.VISIBLE);
        }
    }

    public void setBlurViewBlurRatio(float ratio) {
        this.blurView.setBlurRatio(ratio);
        // The mask alpha equals the ratio; 0.5 makes the mask half opaque.
        this.darkenMaskView.setAlpha(ratio);
    }
}
