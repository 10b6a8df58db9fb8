/*
 * Finds textIcon and textTitle by id and assigns them to the target IconButton2; a missing view
 * throws at bind time.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class IconButton2_ViewBinding extends BaseLinearLayout_ViewBinding {
  private IconButton2 target;

  public IconButton2_ViewBinding(IconButton2 target, View source) {
    super(target, source);

    this.target = target;

    target.textIcon = Utils.findRequiredViewAsType(source, R.id.text_icon, "field 'textIcon'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }
}
