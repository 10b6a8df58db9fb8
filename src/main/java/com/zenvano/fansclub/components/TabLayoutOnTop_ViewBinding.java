/*
 * Binding helper that assigns the required tab strip and function button to TabLayoutOnTop after
 * the base class binding. Either view missing or of the wrong type fails at bind time.
 */
package com.zenvano.fansclub.components;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class TabLayoutOnTop_ViewBinding extends BaseFrameLayout_ViewBinding {
  private TabLayoutOnTop target;

  public TabLayoutOnTop_ViewBinding(TabLayoutOnTop target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field \'tabLayout\'", SmartTabLayout.class);
    target.btnFunc1 = Utils.findRequiredViewAsType(source, R.id.btn_func1, "field \'btnFunc1\'", TextView.class);
  }
}
