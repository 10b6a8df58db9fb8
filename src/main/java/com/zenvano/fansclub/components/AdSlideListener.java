/*
 * Forwards a tap on one ad slide to IntentHelper.openUrl with that ad's urlType and url, and uses
 * the activity found from the slider view. Each slide gets its own listener holding its own ad, so
 * a tap opens only that ad's link.
 */
package com.zenvano.fansclub.components;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.utils.IntentHelper;

/**
 * Opens the link of the ad whose slide was tapped by its urlType, as pushes do: a WEB page in the
 * app's web view, an item (TWEET, IDOL_TAG, ... with its id as url) on its screen. An ad without a
 * url does nothing.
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
            // The slider view is used only to find the activity that opens the link.
            IntentHelper.openUrl(ViewUtils.getActivity(slider), ad.getString("urlType"), url);
        }
    }
}
