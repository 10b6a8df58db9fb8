/*
 * Binds LikeQuoteItem's avatar, name line, time text, like-type text and liked-item container to
 * children of the source view, after the base layout binding has run.
 */
package com.zenvano.fansclub.ui.messages.likes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class LikeQuoteItem_ViewBinding extends BaseRelativeLayout_ViewBinding {

    private LikeQuoteItem target;

    public LikeQuoteItem_ViewBinding(LikeQuoteItem target,
                                     View source) {
        super(target, source);
        this.target = target;
        // Each required lookup throws if its id is missing from the layout or holds another view
        // type; the quoted string names the field in that error, so it should match the field name
        // in LikeQuoteItem.
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
        target.nameLine = Utils.findRequiredViewAsType(source, R.id.name_line, "field 'nameLine'", NameLine.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textLikeType = Utils.findRequiredViewAsType(source, R.id.text_like_type, "field 'textLikeType'", TextView.class);
        target.containerLikedItem = Utils.findRequiredViewAsType(source, R.id.container_liked_item, "field 'containerLikedItem'", FrameLayout.class);
    }

}
