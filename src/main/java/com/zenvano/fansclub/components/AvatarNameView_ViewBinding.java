/*
 * ButterKnife binding that assigns the avatar and title views by id after the base binding. It
 * also wires a debouncing click listener on the root view to AvatarNameView.onViewClick. This
 * listener is how the @OnClick method without an id gets attached.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class AvatarNameView_ViewBinding extends BaseLinearLayout_ViewBinding {
    private AvatarNameView target;

    private View clickView;

    public AvatarNameView_ViewBinding(final AvatarNameView target, View clickView) {
        super(target, clickView);

        this.target = target;
        target.imageAvatar = Utils.findRequiredViewAsType(clickView, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
        target.textTitle = Utils.findRequiredViewAsType(clickView, R.id.text_title, "field 'textTitle'", TextView.class);

        this.clickView = clickView;
        // DebouncingOnClickListener ignores a repeated click that arrives before the previous one
        // has been handled, so quick double taps don't start two activities.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }
}
