/*
 * Draws a 32dp rose icon as the animated image, coloured by the last value passed to setColor. The
 * colour lives only in a private Paint, which setColor writes and onDraw reads on every draw.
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

public class GiveGoldImageView extends AnimImageView {
    /**
     * Holds only the icon colour and is never drawn with directly.
     */
    private Paint paint = new Paint();

    public GiveGoldImageView(Context context) {
        this(context, null);
    }

    public GiveGoldImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiveGoldImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // Draws a 32dp rose icon in the current paint colour instead of the default image.
    @Override
    protected void onDraw(Canvas canvas) {
        // Full alpha is forced before the colour is read, so the icon is always opaque; for
        // example 0x80FF0000 is drawn as 0xFFFF0000.
        paint.setAlpha(255);
        Drawable threeDrawable = new IconicsDrawable(getContext()).icon(Ionicons.Icon.ion_ios_rose).color(paint.getColor());
        int dimension = ViewUtils.dpToPx(getContext(), 32.0F);
        threeDrawable.setBounds(0, 0, dimension, dimension);
        threeDrawable.draw(canvas);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }
}
