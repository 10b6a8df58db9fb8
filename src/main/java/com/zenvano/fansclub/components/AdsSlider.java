/*
 * Shows a banner carousel of remote ads, with an optional feature caption under it. setAds
 * rebuilds the slides from an array of RemoteObject and keeps that array. A page-change listener
 * then uses the array to track the current ad's image URL and to update the caption. Each slide's
 * click is handed to an AdSlideListener with its ad. The featureEnabled attribute is read once
 * when the view is inflated, and it decides whether the caption is shown.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.ui.BaseFrameLayout;

public class AdsSlider extends BaseFrameLayout {
    @BindView(R.id.slider_main)
    public SliderLayout sliderMain;
    @BindView(R.id.text_feature)
    TextView textFeature;

    /**
     * Holds the "imageCoverInWebp" value of the slide on screen. setAds sets it to the first ad,
     * and each page change updates it.
     */
    private String currentAdImageUrl;
    private RemoteObject[] ads;
    private boolean featureEnabled;

    public AdsSlider(Context context) {
        this(context, null);
    }

    public AdsSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AdsSlider, 0, 0);
        // Reads index 0 of the AdsSlider styleable, which defaults to true when the attribute is
        // absent. The TypedArray is recycled right away because only this one value is needed.
        featureEnabled = array.getBoolean(0, true);
        array.recycle();

        inflate(getContext(), R.layout.view_ads_silder, this);
        ButterKnife.bind(this);

        // The slider is forced to fill this view's height, so setHeight on the outer view sizes
        // the carousel.
        ViewGroup.LayoutParams layoutParams = sliderMain.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        sliderMain.setLayoutParams(layoutParams);

        ImageLoader2.getInstance().with(textFeature).visible(featureEnabled);

        sliderMain.addOnPageChangeListener(new ViewPagerEx.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Skips pages fired before setAds has stored an array, and positions past its end.
                if (ads == null || ads.length <= position) {
                    return;
                }

                RemoteObject ad = ads[position];
                currentAdImageUrl = ad.getString("imageCoverInWebp");

                setFeatureText(ad);
            }
        });
    }

    public String getCurrentAdImageUrl() {
        return currentAdImageUrl;
    }

    /**
     * Does nothing while the caption is GONE. A null ad gives empty caption text, and a non-null
     * ad gives its "feature" string in bold.
     */
    private void setFeatureText(RemoteObject ad) {
        if (textFeature.getVisibility() == GONE) {
            return;
        }

        ImageLoader2.Builder setter = ImageLoader2.getInstance().with(textFeature);
        setter.bold(true);
        String feature = "";
        if (ad != null) {
            feature = ad.getString("feature");
        }
        setter.text(feature);
    }

    /**
     * An empty array hides the whole view but leaves the previous slides and array in place. A
     * null array throws NullPointerException at ads.length.
     */
    public void setAds(RemoteObject[] ads) {
        if (ads.length > 0) {
            // Old slides are removed first, so repeated calls replace the carousel rather than
            // append to it.
            sliderMain.removeAllSliders();
            for (RemoteObject ad : ads) {
                addSilde(ad);
            }
            this.ads = ads;

            RemoteObject ad = ads[0];
            currentAdImageUrl = ad.getString("imageCoverInWebp");
            setFeatureText(ads[0]);

            // Example: 3 ads show dots; with 1 ad the indicator is hidden and stopAutoCycle() is
            // also called for the single slide.
            if (ads.length > 1) {
                sliderMain.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
            } else {
                sliderMain.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                sliderMain.stopAutoCycle();
            }

            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Each slide crops its image to fill the frame and passes its ad to the click listener.
     */
    private void addSilde(RemoteObject ad) {
        BaseSliderView slide = new com.daimajia.slider.library.SliderTypes.DefaultSliderView(getContext());
        slide.setScaleType(BaseSliderView.ScaleType.CenterCrop);
        slide.image(ad.getString("imageCoverInWebp"));
        slide.setOnSliderClickListener(new AdSlideListener(this, ad));

        sliderMain.addSlider(slide);
    }

    /**
     * Converts dp to pixels and replaces the layout params with new full-width ones of that
     * height.
     */
    public void setHeight(float dp) {
        int height = ViewUtils.dpToPx(getContext(), dp);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public SliderLayout getSliderMain() {
        return sliderMain;
    }

    /**
     * delay is the wait before the first change, then slides change every 4000 ms.
     */
    public final void startAutoCycle(long delay) {
        sliderMain.startAutoCycle(delay, 4000L, true);
    }
}
