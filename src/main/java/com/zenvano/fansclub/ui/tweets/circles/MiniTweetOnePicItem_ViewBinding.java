/*
 * Adds to the base binding for the one-thumbnail row: after the title, footer and click are wired,
 * image_1 is looked up, cast and assigned to the item's image1 field.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SimplePostThumbnailView;

public class MiniTweetOnePicItem_ViewBinding extends MiniTweetItem_ViewBinding {

    private MiniTweetOnePicItem target;

    public MiniTweetOnePicItem_ViewBinding(MiniTweetOnePicItem target, View source) {
        super(target, source);

        this.target = target;

        target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", SimplePostThumbnailView.class);
    }

}
