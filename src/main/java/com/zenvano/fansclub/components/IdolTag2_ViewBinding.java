/*
 * Sets IdolTag2's avatar and title fields from the inflated view after the parent binding has run.
 * Clicks are then routed to onViewClick.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

/**
 * Binds IdolTag2's views and routes clicks on the whole row to onViewClick.
 */
public class IdolTag2_ViewBinding extends BaseLinearLayout_ViewBinding {
    public IdolTag2_ViewBinding(final IdolTag2 target, View source) {
        super(target, source);
        // Both views are required; a layout missing either id fails binding at inflate time.
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);

        // Debouncing drops rapid repeated taps, so one tap opens the circle once.
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The listener is set on target, the IdolTag2 itself, so a tap anywhere on it
                // lands here with the tapped view passed through.
                target.onViewClick(view);
            }

        });
    }
}
