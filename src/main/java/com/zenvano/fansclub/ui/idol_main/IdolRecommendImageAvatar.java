/*
 * ImageAvatar variant used inside IdolRecommendTag. Its onAvatarClick override has no body and
 * does not call super, so the click behavior inherited from ImageAvatar never runs for it. All
 * three constructors chain down to the ImageAvatar constructor.
 */
package com.zenvano.fansclub.ui.idol_main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.zenvano.fansclub.components.ImageAvatar;

public class IdolRecommendImageAvatar extends ImageAvatar {

    public IdolRecommendImageAvatar(Context context) {
        this(context, null);

    }

    public IdolRecommendImageAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public IdolRecommendImageAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    // Clicking a recommended idol's avatar does nothing.
    @Override
    @OnClick
    public void onAvatarClick(View view) {
    }
}
