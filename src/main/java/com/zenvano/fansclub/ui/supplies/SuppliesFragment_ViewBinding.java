/*
 * Runs the base endless-list binding, then binds filterView by id; the lookup throws if that view
 * is missing from the layout.
 */
package com.zenvano.fansclub.ui.supplies;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment_ViewBinding;

public class SuppliesFragment_ViewBinding extends BaseEndlessRecyclerFragment_ViewBinding {
  private SuppliesFragment target;

  public SuppliesFragment_ViewBinding(SuppliesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.filterView = Utils.findRequiredViewAsType(source, R.id.view_filter, "field 'filterView'", FilterView.class);
  }
}
