/*
 * Binding helper that assigns the required tabs view to TabLayoutInActionbar after the base class
 * binding. A missing or mistyped view fails at bind time.
 */
package com.zenvano.fansclub.components;

import butterknife.internal.Utils;
import android.view.View;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class TabLayoutInActionbar_ViewBinding extends BaseFrameLayout_ViewBinding {
  private TabLayoutInActionbar target;

  public TabLayoutInActionbar_ViewBinding(TabLayoutInActionbar target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field \'tabLayout\'", SmartTabLayout.class);
  }
}
