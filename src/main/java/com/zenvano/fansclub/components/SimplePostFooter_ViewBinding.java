/*
 * Binding helper that assigns SimplePostFooter's six view fields from the inflated layout, after
 * the base class binding has run.
 */
package com.zenvano.fansclub.components;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class SimplePostFooter_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private SimplePostFooter target;

  /**
   * Each lookup is required: a missing id or a view of another type fails at bind time. The quoted
   * field name is used in that failure message.
   */
  public SimplePostFooter_ViewBinding(SimplePostFooter target, View source) {
    super(target, source);

    this.target = target;

    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field \'imageAvatar\'", ImageAvatar.class);
    target.textFeature = Utils.findRequiredViewAsType(source, R.id.text_feature, "field \'textFeature\'", TextView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.text_author, "field \'textAuthor\'", TextView.class);
    target.textIdolTagCircle = Utils.findRequiredViewAsType(source, R.id.text_idol_tag_circle, "field \'textIdolTagCircle\'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field \'textTime\'", TextView.class);
    target.textCommentCount = Utils.findRequiredViewAsType(source, R.id.text_comment_count, "field \'textCommentCount\'", TextView.class);
  }
}
