/*
 * A button with a title and an optional icon, whose title text, colour and size come from XML
 * attributes. inject reads and recycles the attributes before inflating, then binds the views. It
 * then moves the padding declared on this view onto containerMain and clears its own, so the inner
 * container holds the spacing.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public class BottomButton1 extends BaseLinearLayout {

  // views
  @BindView(R.id.text_title) TextView textTitle;
  @BindView(R.id.image_title_icon) ImageView imageTitleIcon;
  /**
   * Icon gap in dp, converted back from the pixel value read in inject.
   */
  protected int titleGap;

  public BottomButton1(Context context) {
    this(context, null);
  }

  public BottomButton1(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BottomButton1(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomButton1, 0, 0);

    /* title */
    String titleText = a.getString(3);
    int titleColor = a.getColor(1,
        this.getResources().getColor(R.color.TextSecondaryDark));
    float titleSize =
        a.getDimension(2, this.dpToPx(7 + 3));

    /* title icon */
    float titleGap = a.getDimension(0, this.dpToPx(10 + 4));
    this.titleGap = ViewUtils.pxToDp(this.getContext(), titleGap);

    a.recycle();

    inflate(getContext(), R.layout.view_bottom_button1, this);

    ButterKnife.bind(this);

    containerMain.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()); //xml
    // Clearing here keeps the padding from applying twice, once on this view and once on the
    // container.
    setPadding(0, 0, 0, 0);
    textTitle.setTextColor(titleColor);
    // getDimension already returns pixels, so the pixel unit keeps the size from being scaled
    // again.
    textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

    setTitleText(titleText);
  }

  public void setTitleIcon(Drawable drawable) {
    // Setting a drawable always makes the icon visible, and nothing in this class hides it again.
    imageTitleIcon.setVisibility(View.VISIBLE);
    imageTitleIcon.setImageDrawable(drawable);
  }

  public void setTitleText(String title) {
    textTitle.setText(title);
  }
}
