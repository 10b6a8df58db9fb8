/*
 * Assigns SettingGroupItem's five bound views from source after the base binding: the two texts as
 * TextView, the left image as ImageView, and the left and right-angle icons as IconicsTextView.
 * Each lookup fails with its quoted description if the id is missing or the type does not match.
 * inject relies on all five being set before its ImageLoader2 chain runs.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class SettingGroupItem_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private SettingGroupItem target;

  public SettingGroupItem_ViewBinding(SettingGroupItem target, View source) {
    super(target, source);

    this.target = target;

    target.textLeft = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'textLeft'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.iconLeft = Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'iconLeft'", IconicsTextView.class);
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'imageLeft'", ImageView.class);
    target.iconRightAngle = Utils.findRequiredViewAsType(source, R.id.icon_right_angle, "field 'iconRightAngle'", IconicsTextView.class);
  }
}
