/*
 * Binds IdolTagCircleOnToolbar to its layout. The constructor finds the three required child views
 * by id and writes them into the target's fields. It then puts a debouncing click listener on the
 * root source view, which forwards each tap to onViewClick.
 */
package com.zenvano.fansclub.ui.circles;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class IdolTagCircleOnToolbar_ViewBinding extends BaseRelativeLayout_ViewBinding {
    private IdolTagCircleOnToolbar target;

    private View sourceView;

    public IdolTagCircleOnToolbar_ViewBinding(final IdolTagCircleOnToolbar target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textDetails = Utils.findRequiredViewAsType(source, R.id.text_details, "field 'textDetails'", TextView.class);
        // The listener goes on the source view itself, not on a child, because the target's click
        // method carries no view id.
        view = source;
        sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }
}
