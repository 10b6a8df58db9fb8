/*
 * Looks up textIcon and textTitle by id and stores them on the target, throwing if either is
 * missing; textTitle maps to text_title2.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class FontIconHorizontal_ViewBinding extends BaseLinearLayout_ViewBinding {
  private FontIconHorizontal target;

  public FontIconHorizontal_ViewBinding(FontIconHorizontal target, View source) {
    super(target, source);

    this.target = target;

    target.textIcon = Utils.findRequiredViewAsType(source, R.id.text_icon, "field 'textIcon'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title2, "field 'textTitle'", TextView.class);
  }
}
