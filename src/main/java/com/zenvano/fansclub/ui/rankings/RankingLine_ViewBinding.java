/*
 * ButterKnife binding that fills RankingLine's medal, avatar and name fields from the inflated
 * content. It fails at bind time if any id is missing or has another type, and unlike the item
 * bindings it attaches no click listener.
 */
package com.zenvano.fansclub.ui.rankings;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class RankingLine_ViewBinding extends BaseLinearLayout_ViewBinding {
  private RankingLine target;

  public RankingLine_ViewBinding(RankingLine target, View source) {
    super(target, source);

    this.target = target;

    target.imageMedal = Utils.findRequiredViewAsType(source, R.id.image_medal, "field 'imageMedal'", ImageView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

}
