// Stand-in for QBadgeView's q.rorbin.badgeview.QBadgeView (q.rorbin:badgeview, not served): draws a round
// badge with a number or text (or a dot) over a corner of the bound target, in the target's overlay.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Unlike the library's QBadgeView, this stub has no drag-to-dismiss, stroke or hide animation.
 */
public class QBadgeView extends View implements Badge {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private View target;
    private int badgeNumber;
    private String badgeText;
    private boolean exact;
    private boolean showShadow = true;
    private float padding;
    private int gravity = Gravity.END | Gravity.TOP;
    private float gravityOffset;

    private final Drawable badgeDrawable = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    private final OnLayoutChangeListener layoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    badgeDrawable.setBounds(0, 0, right - left, bottom - top);

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xffe84e40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        padding = 5 * density;
        gravityOffset = 1 * density;
    }

    /**
     * The library's bindTarget throws when the target has no parent, and otherwise swaps the
     * target for a container that holds both it and the badge view. This stub needs no parent and
     * leaves the view hierarchy as it is. It draws through the target's overlay, so the QBadgeView
     * itself is never attached.
     */
    @Override
    public Badge bindTarget(View target) {
        if (this.target != null) {
            this.target.getOverlay().remove(badgeDrawable);
            this.target.removeOnLayoutChangeListener(layoutListener);
        }
        this.target = target;
        badgeDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.getOverlay().add(badgeDrawable);
        target.addOnLayoutChangeListener(layoutListener);
        return refresh();
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        if (badgeNumber == 0) {
            badgeText = null;
        } else if (badgeNumber < 0) {
            badgeText = "";
        } else {
            badgeText = !exact && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        }
        return refresh();
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        return refresh();
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        exact = isExact;
        return badgeNumber > 0 ? setBadgeNumber(badgeNumber) : this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        return refresh();
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        return refresh();
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        return refresh();
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        textPaint.setTextSize(isDpValue ? size * density : size);
        return refresh();
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? padding * density : padding;
        return refresh();
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return refresh();
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        gravityOffset = isDpValue ? offset * density : offset;
        return refresh();
    }

    private Badge refresh() {
        if (target != null) target.invalidate();
        return this;
    }

    private void drawBadge(Canvas canvas, Rect bounds) {
        if (badgeText == null) return;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = badgeText.isEmpty() ? padding * 2 : textHeight + padding;
        float width = Math.max(height, textPaint.measureText(badgeText) + padding * 2);
        Rect badgeRect = new Rect();
        int offset = (int) gravityOffset;
        Gravity.apply(gravity, (int) width, (int) height, bounds, offset, offset, badgeRect,
                target.getLayoutDirection());
        RectF rect = new RectF(badgeRect);
        if (showShadow) {
            backgroundPaint.setShadowLayer(density, 0, density / 2, 0x55000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint);
        if (!badgeText.isEmpty()) {
            float x = rect.centerX() - textPaint.measureText(badgeText) / 2;
            float y = rect.centerY() - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(badgeText, x, y, textPaint);
        }
    }
}
