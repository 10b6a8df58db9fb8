/*
 * Binds an IdolRecommendTag's avatar and title after the base linear-layout binding runs, storing
 * both views on the target.
 */
package com.zenvano.fansclub.ui.idol_main;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class IdolRecommendTag_ViewBinding extends BaseLinearLayout_ViewBinding {
  private IdolRecommendTag target;

  public IdolRecommendTag_ViewBinding(IdolRecommendTag target, View source) {
    super(target, source);
    this.target = target;

    // If the id is missing or the view is of another class, ButterKnife throws
    // IllegalStateException naming the field.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", IdolRecommendImageAvatar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }
}
