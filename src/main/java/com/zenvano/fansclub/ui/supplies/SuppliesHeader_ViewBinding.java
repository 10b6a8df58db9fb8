/*
 * Runs the base frame-layout binding, then binds the slider, blur view and darkening mask by id.
 * The mask is looked up as a plain View without a type cast.
 */
package com.zenvano.fansclub.ui.supplies;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.AdsSlider;
import com.zenvano.fansclub.components.BlurView;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class SuppliesHeader_ViewBinding extends BaseFrameLayout_ViewBinding {
  private SuppliesHeader target;

  public SuppliesHeader_ViewBinding(SuppliesHeader target, View source) {
    super(target, source);

    this.target = target;

    target.sliderTopAds = Utils.findRequiredViewAsType(source, R.id.slider_top_ads, "field 'sliderTopAds'", AdsSlider.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.view_blur, "field 'blurView'", BlurView.class);
    target.darkenMaskView = Utils.findRequiredView(source, R.id.view_darken_mask, "field 'darkenMaskView'");
  }
}
