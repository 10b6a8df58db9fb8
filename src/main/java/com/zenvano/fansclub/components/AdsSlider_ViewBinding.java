/*
 * ButterKnife binding that fills AdsSlider's slider and caption fields by id after the base
 * binding runs. Utils.findRequiredViewAsType throws if either id is missing from the inflated
 * layout or has the wrong view type.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class AdsSlider_ViewBinding extends BaseFrameLayout_ViewBinding {
    private AdsSlider target;

    public AdsSlider_ViewBinding(AdsSlider target, View source) {
        super(target, source);

        this.target = target;

        target.sliderMain = Utils.findRequiredViewAsType(source, R.id.slider_main, "field 'sliderMain'", SliderLayout.class);
        target.textFeature = Utils.findRequiredViewAsType(source, R.id.text_feature, "field 'textFeature'", TextView.class);
    }
}
