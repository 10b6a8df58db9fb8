/*
 * A small icon view. inject reads a color and a size attribute, inflates view_right_angle, binds
 * its single TextView and applies both values to it.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout;

public class RightAngle extends BaseFrameLayout {
  @BindView(R.id.icon_right_angle) TextView iconRightAngle;

  public RightAngle(Context context) {
    this(context, null);
  }

  public RightAngle(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RightAngle(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    // get attrs
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RightAngle, 0, 0);
    // Attribute 0 is the color, default TextHintIconDark; attribute 1 is the size, default 24dp
    // converted to pixels by dpToPx.
    int color = styledAttributes.getColor(0, getResources().getColor(R.color.TextHintIconDark));
    float dimension = styledAttributes.getDimension(1, dpToPx(24.0F));
    styledAttributes.recycle();

    // view
    inflate(getContext(), R.layout.view_right_angle, this);
    ButterKnife.bind(this);

    // init
    iconRightAngle.setTextColor(color);
    // The unit is pixels because getDimension already returns pixels; passing the value as sp
    // would scale it a second time.
    iconRightAngle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
  }
}
