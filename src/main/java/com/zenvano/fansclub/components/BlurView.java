/*
 * Shows one image in two stacked views: a plain copy in imageOrigin and a blurred copy in
 * imageBlur, both built from the same Picasso request. inject inflates the layout and binds both
 * views. setBlurRatio then changes the opacity of the plain copy against the blurred one.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout;

/**
 * 带毛玻璃效果的ImageView
 *
 */
public class BlurView extends BaseFrameLayout {
  // views
  @BindView(R.id.image_origin) ImageView imageOrigin;
  @BindView(R.id.image_blur) ImageView imageBlur;

  public BlurView(Context context) {
    this(context, null);
  }

  public BlurView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    inflate(getContext(), R.layout.view_blur, this);

    ButterKnife.bind(this);
  }

  /**
   * 显示比例, 0表示无模糊, 1.0表示仅显示模糊图片
   */
  public void setBlurRatio(float ratio) {
    // Alpha is 1 minus ratio, so 0.25 gives 0.75; values outside 0 to 1 pass through unclamped.
    imageOrigin.setAlpha(1 - ratio);
  }

  /**
   * 设置图片地址
   */
  public void setImageUrl(String url) {
    this.setImageUrl(url, 0, 0);
  }

  /**
   * 设置图片地址
   * @param url 图片网络资源地址
   * @param resPlaceholder 加载中显示的占位图
   * @param resError 图片加载失败显示的图
   */
  public void setImageUrl(String url, @DrawableRes int resPlaceholder,
      @DrawableRes int resError) {
    // With no URL and no placeholder there is nothing to load, so neither view changes. The
    // one-argument overload always ends here for a null or empty URL.
    if (Strings.isNullOrEmpty(url) && resPlaceholder == 0) return;

    RequestCreator creator;
    if (!Strings.isNullOrEmpty(url)) {
      creator = Picasso.with(getContext()).load(url);
    } else {
      creator = Picasso.with(getContext()).load(resPlaceholder);
    }
    if (resError != 0) creator.error(resError);
    if (resPlaceholder != 0) creator.placeholder(resPlaceholder);
    creator
        .into(imageOrigin, null);

    // The blur transformation is added only after the first into call, so imageOrigin gets the
    // untransformed image and imageBlur the blurred one.
    creator.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(getContext()))
        .into(
            imageBlur, null);
  }

  public void setImageUrlOrHide(String url){
    if (!Strings.isNullOrEmpty(url)) {
      this.setImageUrl(url);
    }else{
      // An empty URL hides the whole view instead of leaving it blank.
      setVisibility(GONE);
    }
  }
}
