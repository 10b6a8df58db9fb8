/*
 * Looks up the five views that SuppliesActivity uses by id and assigns each to its field with its
 * declared type. unbind nulls them all and may run only once.
 */
package com.zenvano.fansclub.ui.supplies;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;

public class SuppliesActivity_ViewBinding implements Unbinder {
  private SuppliesActivity target;

  public SuppliesActivity_ViewBinding(SuppliesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textToolbarTitle'", TextView.class);
    target.suppliesHeader = Utils.findRequiredViewAsType(source, R.id.header_supplies, "field 'suppliesHeader'", SuppliesHeader.class);
    target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'containerFragment'", FragmentContainer.class);
  }

  @Override
  public void unbind() {
    SuppliesActivity target = this.target;
    // A second unbind throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.collapsingToolbarLayout = null;
    target.textToolbarTitle = null;
    target.suppliesHeader = null;
    target.containerFragment = null;
  }
}
