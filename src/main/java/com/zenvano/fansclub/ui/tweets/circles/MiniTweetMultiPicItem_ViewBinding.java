/*
 * Extends the base binding for the three-thumbnail row. The parent constructor binds the title,
 * the footer and the row click first. Then image_1 to image_3 are looked up and assigned to the
 * item's thumbnail fields, and a missing id makes the lookup throw.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SimplePostThumbnailView;

public class MiniTweetMultiPicItem_ViewBinding extends MiniTweetItem_ViewBinding {

    private MiniTweetMultiPicItem target;

    public MiniTweetMultiPicItem_ViewBinding(MiniTweetMultiPicItem target, View source) {
        super(target, source);

        this.target = target;

        target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", SimplePostThumbnailView.class);
        target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", SimplePostThumbnailView.class);
        target.image3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image3'", SimplePostThumbnailView.class);
    }

}
