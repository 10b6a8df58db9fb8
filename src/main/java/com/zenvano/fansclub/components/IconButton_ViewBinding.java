/*
 * Finds the icon container, icon image and title by id and stores them on the target IconButton; a
 * missing view or one of the wrong type throws at bind time.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class IconButton_ViewBinding extends BaseLinearLayout_ViewBinding {
  private IconButton target;

  public IconButton_ViewBinding(IconButton target, View source) {
    super(target, source);

    this.target = target;

    target.containerImageIcon = Utils.findRequiredViewAsType(source, R.id.container_image_icon, "field 'containerImageIcon'", FrameLayout.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }
}
