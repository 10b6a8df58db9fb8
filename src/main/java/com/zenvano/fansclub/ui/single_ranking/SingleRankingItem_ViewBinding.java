/*
 * Fills the four row views of a SingleRankingItem from its layout by id.
 */
package com.zenvano.fansclub.ui.single_ranking;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class SingleRankingItem_ViewBinding extends BaseRelativeLayout_ViewBinding {
    /**
     * Each lookup is required and typed: a missing id, or a view of another class, throws when the
     * row binds, and the message names the field.
     */
    public SingleRankingItem_ViewBinding(SingleRankingItem target, View source) {
        super(target, source);
        target.textIndex = Utils.findRequiredViewAsType(source, R.id.text_index, "field 'textIndex'", TextView.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
    }
}
