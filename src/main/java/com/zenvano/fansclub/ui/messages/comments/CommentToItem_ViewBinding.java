/*
 * Wires CommentToItem's five view fields to children of the inflated row, after the base class
 * binding has run.
 */
package com.zenvano.fansclub.ui.messages.comments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class CommentToItem_ViewBinding extends BaseRelativeLayout_ViewBinding {
    private CommentToItem target;

    public CommentToItem_ViewBinding(CommentToItem target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or has a different view type, so a layout edit that drops or retypes one of these
        // ids breaks construction of the row.
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
        target.nameLine = Utils.findRequiredViewAsType(source, R.id.name_line, "field 'nameLine'", NameLine.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", SmartTextView.class);
        target.containerQuoteItem = Utils.findRequiredViewAsType(source, R.id.container_quote_item, "field 'containerQuoteItem'", FrameLayout.class);
    }
}
