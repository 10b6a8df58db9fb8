/*
 * Wires the views of a BaseItemBlock layout into its fields after the base binding has run. Every
 * lookup is optional, so one item class can back several layouts. Any id that a given layout lacks
 * leaves that field null.
 */
package com.zenvano.fansclub.components;

import butterknife.internal.Utils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class BaseItemBlock_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private BaseItemBlock target;

  public BaseItemBlock_ViewBinding(BaseItemBlock target, View source) {
    super(target, source);

    this.target = target;

    // Each call searches source for the id and casts the view to the given type. A missing view
    // yields null rather than an error, so code using these fields must null-check them.
    target.imageAvatar = Utils.findOptionalViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
    target.nameLine = Utils.findOptionalViewAsType(source, R.id.name_line, "field 'nameLine'", NameLine.class);
    target.textTime = Utils.findOptionalViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textTitle = Utils.findOptionalViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findOptionalViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.containerTags = Utils.findOptionalViewAsType(source, R.id.container_tags, "field 'containerTags'", ViewGroup.class);
    target.imageCover = Utils.findOptionalViewAsType(source, R.id.image_cover, "field 'imageCover'", ImageView.class);
    target.textStatus = Utils.findOptionalViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
  }
}
