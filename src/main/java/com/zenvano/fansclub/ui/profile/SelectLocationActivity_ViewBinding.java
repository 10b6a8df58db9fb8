/*
 * Binds container_steps to SelectLocationActivity as a FrameLayout, failing if the view is missing
 * or of another type. unbind clears the field and nulls target, so a second unbind throws
 * IllegalStateException.
 */
package com.zenvano.fansclub.ui.profile;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;
  
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
    this.target = target;
    target.containerSteps = Utils.findRequiredViewAsType(source, R.id.container_steps, "field 'containerSteps'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerSteps = null;
  }
}
