/*
 * Animated image that draws a rose icon in a settable colour in place of its image content.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.gx.favorlayout_favorlayout.AnimImageView;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.ionicons_typeface_library.Ionicons;
import com.zenvano.android.infra.utils.ViewUtils;

public class GiveFlowerImageView extends AnimImageView {

    /**
     * Holds only the colour; nothing is drawn with it directly.
     */
    private Paint paint = new Paint();

    public GiveFlowerImageView(Context context) {
        this(context, null);
    }

    public GiveFlowerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiveFlowerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Forcing alpha to 255 drops any alpha in the set colour: after setColor(0x80FF0000) the
        // rose draws as 0xFFFF0000. The base onDraw is not called, so only this 32dp icon at the
        // top-left appears.
        this.paint.setAlpha(255);
        Drawable drawable = new IconicsDrawable(getContext())
                .icon(Ionicons.Icon.ion_ios_rose)
                .color(this.paint.getColor());
        int size = ViewUtils.dpToPx(getContext(), 32.0F);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
    }

    @Override
    public void setColor(int color) {
        this.paint.setColor(color);
    }

}
