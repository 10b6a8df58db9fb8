/*
 * A container for bottom buttons that inflates its own layout in inject and binds it.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public class BottomButtonGroup extends BaseLinearLayout {

  public BottomButtonGroup(Context context) {
    this(context, null);
  }

  public BottomButtonGroup(Context context, AttributeSet attrs) {
    // The two-argument form, used for XML inflation, applies bottomButtonGroupStyle from the theme
    // as the default style.
    this(context, attrs, R.attr.bottomButtonGroupStyle);
  }

  public BottomButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    inflate(getContext(), R.layout.view_bottom_button_group, this);

    ButterKnife.bind(this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
  }
}
