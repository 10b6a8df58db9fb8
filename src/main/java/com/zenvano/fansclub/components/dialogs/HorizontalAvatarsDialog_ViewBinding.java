/*
 * Binds the avatar scroll view and the empty-state label of HorizontalAvatarsDialog, and unbind
 * nulls both. With no listeners attached, unbinding only clears fields, and a second call throws.
 */
package com.zenvano.fansclub.components.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.AvatarNameHorizontalScrollView;

public class HorizontalAvatarsDialog_ViewBinding implements Unbinder {

    private HorizontalAvatarsDialog target;

    public HorizontalAvatarsDialog_ViewBinding(HorizontalAvatarsDialog target, View source) {
        this.target = target;
        // A missing or mistyped view throws at construction, and the message names the field.
        target.containerAvatarNameViews =
                Utils.findRequiredViewAsType(source, R.id.container_avatar_name_views, "field 'containerAvatarNameViews'",
                        AvatarNameHorizontalScrollView.class
                );
        target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        HorizontalAvatarsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.containerAvatarNameViews = null;
        target.textEmpty = null;
    }
}
