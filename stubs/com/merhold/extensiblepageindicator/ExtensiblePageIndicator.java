// Stand-in for com.merhold.extensiblepageindicator.ExtensiblePageIndicator (com.github.merhold:
// extensible-page-indicator, not served): one dot per page of a ViewPager, the current page's dot drawn
// stretched and brighter.
package com.merhold.extensiblepageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ExtensiblePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private ViewPager viewPager;

    public ExtensiblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void initViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // This stub redraws only when a page is selected, so the wide dot jumps between pages; the
        // library's indicator stretches it while the pager scrolls.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    // The current dot is three dots wide; dots are one dot apart.
    private float getContentWidth(int count) {
        return count == 0 ? 0 : (count + 2) * dotSize + (count - 1) * dotSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) getContentWidth(getPageCount()) + getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        if (count == 0) return;
        int current = viewPager.getCurrentItem();
        float x = (getWidth() - getContentWidth(count)) / 2;
        float top = (getHeight() - dotSize) / 2;
        for (int i = 0; i < count; i++) {
            float width = i == current ? dotSize * 3 : dotSize;
            paint.setColor(i == current ? 0xff999999 : 0x55999999);
            canvas.drawRoundRect(new RectF(x, top, x + width, top + dotSize), dotSize / 2, dotSize / 2, paint);
            x += width + dotSize;
        }
    }
}
