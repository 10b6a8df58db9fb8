// Stand-in for FancyButtons' mehdi.sakout.fancybuttons.FancyButton (com.github.medyo:fancybuttons, not served):
// a horizontal icon + text button on Android's own views. From XML it reads android:text, android:textColor
// and android:textSize; android:background is the View's own.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyButton extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};

    private final ImageView iconView;
    private final TextView textView;
    private Integer focusBackgroundColor;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setWillNotDraw(false);

        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);

        // Only these three android attributes are read here. The library's own fancy:fb_*
        // attributes (colours, radius, border, icon) have no effect in this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        if (a.hasValue(0)) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, 0));
        if (a.hasValue(1)) textView.setTextColor(a.getColorStateList(1));
        textView.setText(a.getText(2));
        a.recycle();

        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
        addView(iconView, iconParams);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /** Shows the drawable before the text. */
    public void setIconResource(Drawable icon) {
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    /** Colour laid over the background while the button is pressed or focused. */
    public void setFocusBackgroundColor(int color) {
        focusBackgroundColor = color;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    /**
     * The library puts the focus colour into a state-list or ripple background shaped by the
     * button's radius. This stub fills the whole rectangle flat, before the icon and text are
     * drawn over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusBackgroundColor != null && (isPressed() || isFocused())) {
            canvas.drawColor(focusBackgroundColor);
        }
    }
}
