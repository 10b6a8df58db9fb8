package com.zenvano.fansclub.components;

import android.content.Intent;
import android.net.Uri;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.utils.ActivityNavigator;

/**
 * Opens the link of the ad whose slide was tapped: a web page in the browser, an app link
 * (the deep-link scheme the launcher routes) in the app. An ad without a url does nothing.
 */
class AdSlideListener implements BaseSliderView.OnSliderClickListener {
    private final AdsSlider slider;
    private final RemoteObject ad;

    AdSlideListener(AdsSlider slider, RemoteObject ad) {
        this.slider = slider;
        this.ad = ad;
    }

    @Override
    public void onSliderClick(BaseSliderView slide) {
        String url = ad.getString("url");
        if (!Strings.isNullOrEmpty(url)) {
            ActivityNavigator.start(slider.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
