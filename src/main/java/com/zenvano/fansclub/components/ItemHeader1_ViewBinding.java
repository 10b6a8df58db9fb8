/*
 * Fills the four child fields of an ItemHeader1 from the source view after the base
 * relative-layout binding, failing with the quoted description if an id is missing.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class ItemHeader1_ViewBinding extends BaseRelativeLayout_ViewBinding {
    private ItemHeader1 target;

    public ItemHeader1_ViewBinding(ItemHeader1 target, View source) {
        super(target, source);
        this.target = target;
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
        target.nameLine = Utils.findRequiredViewAsType(source, R.id.name_line, "field 'nameLine'", NameLine.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        // The divider is used only for visibility, so it is looked up as a plain View with no type
        // check.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    }
}
