/*
 * Binds MainActivity's fragment container and bottom bar by id with ButterKnife and clears both on
 * unbind.
 */
package com.zenvano.fansclub.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'containerFragment'", FragmentContainer.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", MainBottomBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding nulls the target first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerFragment = null;
    target.bottomBar = null;
  }
}
