/*
 * Binds ActionItem's avatar, name line, time text, comment text and quote container fields to the
 * views with matching ids in source, after the superclass constructor binds the fields of
 * BaseRelativeLayout. Each field is looked up and cast to its declared type.
 */
package com.zenvano.fansclub.ui.messages.actions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class ActionItem_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private ActionItem target;

  public ActionItem_ViewBinding(ActionItem target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the item_comment_to layout
    // that ActionItem inflates must hold all five views.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
    target.nameLine = Utils.findRequiredViewAsType(source, R.id.name_line, "field 'nameLine'", NameLine.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    // textComment is looked up as SmartTextView, so the layout must declare that view class and
    // not a plain TextView.
    target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", SmartTextView.class);
    target.containerQuoteItem = Utils.findRequiredViewAsType(source, R.id.container_quote_item, "field 'containerQuoteItem'", FrameLayout.class);
  }
}
