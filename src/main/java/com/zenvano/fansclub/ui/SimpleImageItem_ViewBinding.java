/*
 * ButterKnife binding for SimpleImageItem. It runs the base layout's bindings first, then looks up
 * R.id.image in the source view and assigns it to the tile's image field.
 */
package com.zenvano.fansclub.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

/**
 * Binds the tile's image, which is required.
 */
public class SimpleImageItem_ViewBinding extends BaseRelativeLayout_ViewBinding {

    public SimpleImageItem_ViewBinding(SimpleImageItem target, View source) {
        super(target, source);

        // findRequiredViewAsType throws when the id is missing or the view has another type.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }
}
