/*
 * Binds the required title text and icon views of a BottomButton1 once the base fields are bound;
 * a layout lacking either id fails at binding time.
 */
package com.zenvano.fansclub.components;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class BottomButton1_ViewBinding extends BaseLinearLayout_ViewBinding {
  private BottomButton1 target;

  public BottomButton1_ViewBinding(BottomButton1 target, View source) {
    super(target, source);

    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imageTitleIcon = Utils.findRequiredViewAsType(source, R.id.image_title_icon, "field 'imageTitleIcon'",
        ImageView.class);
  }

}
