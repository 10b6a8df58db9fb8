/*
 * ButterKnife binding that sets RichInputImagesPicker's picker and hint fields by id with a
 * checked cast, failing at bind time if the layout lacks either. Like the camera picker binding,
 * it attaches no click listener.
 */
package com.zenvano.fansclub.ui.rich_input;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;


import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImagesPicker;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class RichInputImagesPicker_ViewBinding extends BaseLinearLayout_ViewBinding {
  private RichInputImagesPicker target;

  public RichInputImagesPicker_ViewBinding(RichInputImagesPicker target, View source) {
    super(target, source);

    this.target = target;

    target.imagePicker =
        Utils.findRequiredViewAsType(source, R.id.view_images_picker, "field 'imagePicker'", ImagesPicker.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
  }

}
