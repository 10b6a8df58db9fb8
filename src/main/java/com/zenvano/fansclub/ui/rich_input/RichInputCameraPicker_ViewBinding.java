/*
 * ButterKnife binding that assigns RichInputCameraPicker's camera picker and tip text by id,
 * casting each to its declared type. It fails at bind time if either is missing, and it adds no
 * click listener.
 */
package com.zenvano.fansclub.ui.rich_input;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;


import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.CameraPicker;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class RichInputCameraPicker_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private RichInputCameraPicker target;

  public RichInputCameraPicker_ViewBinding(RichInputCameraPicker target, View source) {
    super(target, source);

    this.target = target;

    target.cameraPicker =
        Utils.findRequiredViewAsType(source, R.id.view_camera_picker, "field 'cameraPicker'", CameraPicker.class);
    target.textCameraTip = Utils.findRequiredViewAsType(source, R.id.text_camera_tip, "field 'textCameraTip'", TextView.class);
  }

}
