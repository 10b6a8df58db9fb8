/*
 * Binds RefreshResultDialog's result text view, and on unbind clears it once; a second unbind
 * throws.
 */
package com.zenvano.fansclub.components.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class RefreshResultDialog_ViewBinding implements Unbinder {
  private RefreshResultDialog target;

  public RefreshResultDialog_ViewBinding(RefreshResultDialog target, View source) {
    this.target = target;

    target.textResult = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'textResult'", TextView.class);
  }

  @Override
  public void unbind() {
    RefreshResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes any repeated unbind fail at the check above.
    this.target = null;

    target.textResult = null;
  }
}
