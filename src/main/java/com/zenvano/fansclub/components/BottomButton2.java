/*
 * A button with a title and a number label, both taken from XML attributes. inject reads and
 * recycles the attributes, inflates, binds, and moves this view's padding onto containerMain. It
 * then applies the title style and text and the initial number. setNumber shows the number label
 * only when there is text to put in it.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public class BottomButton2 extends BaseLinearLayout {

  // views
  @BindView(R.id.text_title) TextView textTitle;
  @BindView(R.id.text_number) TextView textNumber;

  public BottomButton2(Context context) {
    this(context, null);
  }

  public BottomButton2(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BottomButton2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomButton2, 0, 0);

    /* title */
    String titleText = a.getString(3);
    // Defaults match BottomButton1: the TextSecondaryDark colour and dpToPx(10) text size.
    int titleColor = a.getColor(1,
        this.getResources().getColor(R.color.TextSecondaryDark));
    float titleSize =
        a.getDimension(2, this.dpToPx(7 + 3));

    /* number */
    String number = a.getString(0);

    a.recycle();

    inflate(getContext(), R.layout.view_bottom_button2, this);

    ButterKnife.bind(this);

    containerMain.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()); //xml
    setPadding(0, 0, 0, 0);
    textTitle.setTextColor(titleColor);
    textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

    setTitleText(titleText);
    setNumber(number);
  }

  public void setNumber(String number) {
    // Null or empty hides the label entirely, so it takes no space.
    if (!Strings.isNullOrEmpty(number)) {
      textNumber.setVisibility(VISIBLE);
      textNumber.setText(number);
    } else {
      textNumber.setVisibility(GONE);
    }
  }

  /** A count, e.g. a user's follower count. */
  public void setNumber(int number) {
    // Every int becomes non-empty text, so 0 shows "0"; only the string overload can hide the
    // label.
    setNumber(String.valueOf(number));
  }

  public void setTitleText(String title) {
    textTitle.setText(title);
  }
}
