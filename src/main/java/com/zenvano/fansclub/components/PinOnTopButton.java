/*
 * Frame whose only job is to inflate the pin-on-top layout as its child; it has no fields or
 * behaviour of its own.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout;

public class PinOnTopButton extends BaseFrameLayout {
    public PinOnTopButton(Context context) {
        this(context, null);
    }

    public PinOnTopButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinOnTopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attributeSet, int defStyle) {
        // inject is final, so subclasses cannot change which layout is inflated here.
        super.inject(context, attributeSet, defStyle);
        inflate(getContext(), R.layout.view_pin_on_top_button, this);
        ButterKnife.bind(this);
    }
}
