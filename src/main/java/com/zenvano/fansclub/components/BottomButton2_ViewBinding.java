/*
 * Binds the required number and title text views of a BottomButton2 after the base binding; a
 * layout missing either id fails at binding time.
 */
package com.zenvano.fansclub.components;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class BottomButton2_ViewBinding extends BaseLinearLayout_ViewBinding {
  private BottomButton2 target;

  public BottomButton2_ViewBinding(BottomButton2 target, View source) {
    super(target, source);

    this.target = target;

    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

}
