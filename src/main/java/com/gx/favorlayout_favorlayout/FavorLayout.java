/*
 * A floating-item layout: each call to addFavor adds an AnimImageView sized in dp, gives it one of
 * five colours, and animates it along a random cubic bezier curve from the bottom centre to the
 * top edge. A single ValueAnimator drives everything. Every frame moves the item with
 * translations, fades it, and passes it the progress. When the animation ends, the item is marked
 * as ended and removed. Items are independent, so several can be in flight at once.
 */
package com.gx.favorlayout_favorlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Floats items up from the bottom centre of the layout to a random point at its top along a
 * bezier curve, fading them out on the way. Each item is an AnimImageView drawn in a random
 * colour; its value follows the animation from 0 to 1 and it is removed when the animation ends.
 */
public class FavorLayout extends RelativeLayout {
    /**
     * Five ARGB colour values; addFavor picks one at random for each item.
     */
    private static final int[] COLORS = {0xFFE91E63, 0xFFF44336, 0xFFFF9800, 0xFF9C27B0, 0xFF2196F3};
    private static final long DURATION = 3000;

    private final Random random = new Random();

    public FavorLayout(Context context) {
        this(context, null);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the item (sizeDp square) at the bottom centre and floats it to the top.
     */
    public void addFavor(final AnimImageView item, int sizeDp) {
        // Converts dp to pixels with the screen density. For example, 40 dp at density 3.0 gives
        // 120 px.
        int size = Math.round(sizeDp * getResources().getDisplayMetrics().density);
        item.setColor(COLORS[random.nextInt(COLORS.length)]);
        LayoutParams params = new LayoutParams(size, size);
        // Pinning the item to the top-left corner makes its translation an absolute position
        // inside the layout, which the bezier points below rely on.
        params.addRule(ALIGN_PARENT_LEFT);
        params.addRule(ALIGN_PARENT_TOP);
        addView(item, params);

        // The item's size is subtracted so the whole item stays inside the layout. The floor of 1
        // keeps Random.nextInt from getting a zero bound, which it rejects, when the layout has
        // not been measured or is smaller than the item.
        int width = Math.max(getWidth() - size, 1);
        int height = Math.max(getHeight() - size, 1);
        final PointF start = new PointF(width / 2f, height);
        // control1 lies in the lower half and control2 in the upper half, so the path climbs
        // overall. With height 500, control1.y falls in 250..500 and control2.y in 0..250. The +1
        // keeps the bound positive when height is 1.
        final PointF control1 = new PointF(random.nextInt(width), height / 2f + random.nextInt(height / 2 + 1));
        final PointF control2 = new PointF(random.nextInt(width), random.nextInt(height / 2 + 1));
        final PointF end = new PointF(random.nextInt(width), 0);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            item.setValue(t);
            // This is the cubic bezier B(t) = u³P0 + 3u²tP1 + 3ut²P2 + t³P3. At t = 0 it gives
            // start and at t = 1 it gives end.
            item.setTranslationX(u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x);
            item.setTranslationY(u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y);
            // Alpha falls linearly from 1 to 0, so the item is invisible by the time it is
            // removed.
            item.setAlpha(u);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                item.setAnimEnded(true);
                removeView(item);
            }
        });
        animator.start();
    }
}
