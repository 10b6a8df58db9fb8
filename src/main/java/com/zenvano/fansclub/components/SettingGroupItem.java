/*
 * A settings row laid out in a RelativeLayout. inject reads ten styled attributes, inflates
 * view_setting_group_item, binds five views and configures them through one long ImageLoader2
 * chain. It then repositions the left and right texts, depending on whether a left image or icon
 * text is present and whether the right-angle icon is shown. Afterwards the two texts can be read
 * and replaced through the accessors.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.mikepenz.iconics.view.IconicsTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.utils.ImageLoader2;

public class SettingGroupItem extends BaseRelativeLayout {
  @BindView(R.id.icon_left) IconicsTextView iconLeft;
  @BindView(R.id.image_left) ImageView imageLeft;
  @BindView(R.id.text_left) TextView textLeft;
  @BindView(R.id.text_right) TextView textRight;
  @BindView(R.id.icon_right_angle) IconicsTextView iconRightAngle;

  public SettingGroupItem(Context context) {
    this(context, null);
  }

  public SettingGroupItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SettingGroupItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    // get attrs
    TypedArray styledAttributes =
        context.obtainStyledAttributes(attrs, R.styleable.SettingGroupItem, 0, 0);
    // Attributes are read by position in R.styleable.SettingGroupItem, not in index order. 4 is
    // the left text; 0 is the icon text shown in iconLeft; 1 and 2 are that icon's background
    // color and size; 3 is the left image resource (0 for none). 8 and 9 are the right text and
    // its color; 5 to 7 are the right-angle icon's visibility (default false), color and size.
    String leftText = styledAttributes.getString(4);
    String rightAngleIcon = styledAttributes.getString(0);
    int leftIconColor = styledAttributes.getColor(1, getColor(R.color.TextHintIconDark));
    float leftIconSize = styledAttributes.getDimension(2, dpToPx(20.0F));
    int leftImageResId = styledAttributes.getResourceId(3, 0);
    String rightText = styledAttributes.getString(8);
    int rightTextColor = styledAttributes.getColor(9, getColor(R.color.TextSecondaryLightenedDark));
    boolean showRightAngle = styledAttributes.getBoolean(5, false);
    int rightAngleIconColor = styledAttributes.getColor(6, getColor(R.color.TextHintIconDark));
    float rightAngleIconSize = styledAttributes.getDimension(7, dpToPx(24.0F));
    styledAttributes.recycle();

    // view
    inflate(getContext(), R.layout.view_setting_group_item, this);
    ButterKnife.bind(this);

    // init
    ImageLoader2.Builder textRightBuilder = ImageLoader2
        .getInstance()
        .with(textLeft)
            .text(leftText)
        .with(textRight)
            .textColor(rightTextColor);
    // hideIfEmpty is set on whatever builder the chain returns at this point, after textRight's
    // color and before text(rightText). The same is done before resource(leftImageResId) on
    // imageLeft and before text(rightAngleIcon) on iconLeft.
    textRightBuilder.hideIfEmpty = true;
    ImageLoader2.Builder imageLeftBuilder = textRightBuilder
            .text(rightText)
        .with(imageLeft);
    imageLeftBuilder.hideIfEmpty = true;
    ImageLoader2.Builder iconLeftBuilder = imageLeftBuilder
            .resource(leftImageResId)
        .with(iconLeft)
            .textColorRes(R.color.TextPrimaryLight)
            .textSize(leftIconSize)
            .backgroundColor(leftIconColor);
    iconLeftBuilder.hideIfEmpty = true;
    iconLeftBuilder
            .text(rightAngleIcon)
        .with(iconRightAngle)
            .visible(showRightAngle)
            .textColor(rightAngleIconColor)
            .textSize(rightAngleIconSize);

    RelativeLayout.LayoutParams layoutParams;
    // With neither a left image nor icon text, textLeft sits at the parent's left edge with
    // spacing_large. Otherwise it takes spacing_xxlarge and is placed right of the image if one is
    // set, else right of the icon. For example, resource 0 with icon text set places it right of
    // iconLeft.
    if (leftImageResId == 0 && Strings.isNullOrEmpty(rightAngleIcon)){
      layoutParams =
          (RelativeLayout.LayoutParams) textLeft.getLayoutParams();
      layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.spacing_large);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    } else {
      layoutParams =
          (RelativeLayout.LayoutParams) textLeft.getLayoutParams();
      layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.spacing_xxlarge);
      layoutParams.addRule(RelativeLayout.RIGHT_OF, (leftImageResId != 0) ? imageLeft.getId() : iconLeft.getId());
    }
    textLeft.setLayoutParams(layoutParams);

    // When the right-angle icon is shown, textRight sits left of it with a spacing_xxlarge right
    // margin; otherwise it aligns to the parent's right edge.
    if (showRightAngle) {
      RelativeLayout.LayoutParams rightLayoutParams =
          (RelativeLayout.LayoutParams) textRight.getLayoutParams();
      rightLayoutParams.rightMargin = (int) getResources().getDimension(R.dimen.spacing_xxlarge);
      rightLayoutParams.addRule(RelativeLayout.LEFT_OF, iconRightAngle.getId());
      textRight.setLayoutParams(rightLayoutParams);
    } else {
      RelativeLayout.LayoutParams rightLayoutParams =
          (RelativeLayout.LayoutParams) textRight.getLayoutParams();
      rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      textRight.setLayoutParams(rightLayoutParams);
    }
  }

  public String getLeftText() {
    return textLeft.getText().toString();
  }

  public String getRightText() {
    return textRight.getText().toString();
  }

  public TextView getRightTextView() {
    return textRight;
  }

  public void setLeftText(String leftText) {
    ImageLoader2.getInstance().with(textLeft).text(leftText);
  }

  public void setRightText(String rightText) {
    ImageLoader2.getInstance().with(textRight).text(rightText);
  }
}
