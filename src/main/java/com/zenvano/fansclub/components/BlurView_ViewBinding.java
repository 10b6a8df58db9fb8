/*
 * Looks up the two image views of a BlurView after the base binding. Both are required, so a
 * layout missing either id fails at binding time instead of leaving a null field.
 */
package com.zenvano.fansclub.components;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class BlurView_ViewBinding extends BaseFrameLayout_ViewBinding {
  private BlurView target;

  public BlurView_ViewBinding(BlurView target, View source) {
    super(target, source);

    this.target = target;

    target.imageOrigin = Utils.findRequiredViewAsType(source, R.id.image_origin, "field 'imageOrigin'", ImageView.class);
    target.imageBlur = Utils.findRequiredViewAsType(source, R.id.image_blur, "field 'imageBlur'", ImageView.class);
  }

}
