/*
 * Wires an IdolRecommendHorizontalScrollView to its layout: once the base binding has run, the
 * view group with id container_idols is looked up in source and stored in the target's
 * containerIdols field.
 */
package com.zenvano.fansclub.ui.idol_main;

import butterknife.internal.Utils;
import android.view.View;
import android.view.ViewGroup;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class IdolRecommendHorizontalScrollView_ViewBinding extends BaseFrameLayout_ViewBinding {
  private IdolRecommendHorizontalScrollView target;

  public IdolRecommendHorizontalScrollView_ViewBinding(IdolRecommendHorizontalScrollView target,
      View source) {
    super(target, source);
    this.target = target;

    target.containerIdols = Utils.findRequiredViewAsType(source, R.id.container_idols, "field 'containerIdols'", ViewGroup.class);
  }
}
