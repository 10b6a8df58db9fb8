/*
 * Binds LikeItem's signature view after the base binding: it finds text_signature in the source
 * view as a TextView and stores it in textSignature, failing with an error that names the field if
 * the view is absent.
 */
package com.zenvano.fansclub.ui.likes;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock_ViewBinding;

public class LikeItem_ViewBinding extends BaseItemBlock_ViewBinding {
    private LikeItem target;

    public LikeItem_ViewBinding(LikeItem target, View source) {
        super(target, source);
        this.target = target;

        target.textSignature = Utils.findRequiredViewAsType(source, R.id.text_signature, "field 'textSignature'", TextView.class);
    }
}
