/*
 * A linear container for settings rows. Once its XML children are in place, it puts a thin
 * separator line between each adjacent pair. The two-argument constructor applies the
 * settingGroupStyle theme attribute.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public class SettingGroup extends BaseLinearLayout {
  public SettingGroup(Context context) {
    this(context, null);
  }

  public SettingGroup(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.settingGroupStyle);
  }

  public SettingGroup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Builds a 1px-high full-width line, inset by spacing_huge on both sides and colored
   * SeparatorLine; each call returns a new view.
   */
  public final View createSeparator() {
    View separator = new View(getContext());
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
    int margin = (int) getResources().getDimension(R.dimen.spacing_huge);
    layoutParams.setMargins(margin, 0, margin, 0);
    separator.setLayoutParams(layoutParams);
    separator.setBackgroundColor(getResources().getColor(R.color.SeparatorLine));
    return separator;
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    inflate(getContext(), R.layout.view_setting_group, this);
    ButterKnife.bind(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    int size = getChildCount();
    // The count is taken before any insert. Separator i goes to index 2i+1 because i rows and i
    // separators already precede it. With rows A, B, C: i=0 inserts at 1, giving A S B C, then i=1
    // inserts at 3, giving A S B S C. With zero or one child the loop does not run.
    for (int i = 0; i < size - 1; i++) {
      addView(createSeparator(), i * 2 + 1);
    }
  }
}
