/*
 * Binds RightAngle's one field, iconRightAngle, to the TextView with that id in source, after the
 * FrameLayout base binding. The lookup fails with the quoted description if the view is missing or
 * is not a TextView.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class RightAngle_ViewBinding extends BaseFrameLayout_ViewBinding {
  private RightAngle target;

  public RightAngle_ViewBinding(RightAngle target, View source) {
    super(target, source);

    this.target = target;

    target.iconRightAngle = Utils.findRequiredViewAsType(source, R.id.icon_right_angle, "field 'iconRightAngle'", TextView.class);
  }
}
