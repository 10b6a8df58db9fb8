// Stand-in for the index sidebar of cn.zhikaizhang.indexview (not served; real names unknown, plain names
// chosen): the letters A-Z and '#' down a strip; touching or sliding over a letter reports it.
package cn.zhikaizhang.indexview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndexView extends View {
    static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    public interface OnIndexSelectedListener {
        void onIndexSelected(char letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexSelectedListener listener;
    private int selected = -1;

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnIndexSelectedListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = (float) getHeight() / LETTERS.length();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == selected ? 0xffe84e40 : 0xff888888);
            float y = cellHeight * i + cellHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(String.valueOf(LETTERS.charAt(i)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
        } else {
            int index = (int) (event.getY() / getHeight() * LETTERS.length());
            index = Math.max(0, Math.min(LETTERS.length() - 1, index));
            if (index != selected) {
                selected = index;
                if (listener != null) listener.onIndexSelected(LETTERS.charAt(index));
            }
        }
        invalidate();
        return true;
    }
}
