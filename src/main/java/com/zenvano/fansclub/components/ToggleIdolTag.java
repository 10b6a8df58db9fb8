/*
 * Idol tag chip that flips its selected state on each click and recolors its container background
 * to show it. The background takes the accent color when selected and a fixed hex color otherwise.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.zenvano.fansclub.R;

public class ToggleIdolTag extends IdolTag {

    public ToggleIdolTag(Context context) {
        this(context, null);
    }

    public ToggleIdolTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleIdolTag(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        setSelected(false);
    }

    /**
     * Replaces the parent's click behaviour with a flip of the selected state.
     */
    @OnClick
    @Override
    public void onIdolTagClick(View view) {
        setSelected(!isSelected());
    }

    /**
     * Casts containerMain's background to GradientDrawable, so that background must be one. The
     * chip starts unselected because inject calls this with false.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            ((GradientDrawable) containerMain.getBackground()).setColor(getResources().getColor(R.color.colorAccent));
        } else {
            ((GradientDrawable) containerMain.getBackground()).setColor(Color.parseColor("#787878"));
        }
    }
}
