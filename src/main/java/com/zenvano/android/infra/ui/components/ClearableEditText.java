/*
 * An edit text that shows a clear icon in its right compound-drawable slot whenever it holds text.
 * A TextWatcher re-applies the compound drawables after each edit. The overridden
 * setCompoundDrawables then decides whether the icon is shown from the current length. A touch
 * released over the right padding while the icon is shown clears the text.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear (x) icon as its right compound drawable while it holds text; tapping the
 * icon clears the text. The right slot belongs to the icon, so callers set only the others.
 */
public class ClearableEditText extends AppCompatEditText {

    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A platform drawable used as the clear icon.
        clearIcon = ContextCompat.getDrawable(context,
                android.R.drawable.ic_menu_close_clear_cancel);
        // The bounds must be set by hand, because setCompoundDrawables draws drawables at their
        // given bounds. Here the icon is one line height square.
        clearIcon.setBounds(0, 0, getLineHeight(), getLineHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Drawable[] drawables = getCompoundDrawables();
                // The right slot is passed as null on purpose; the override puts the icon back
                // when there is text.
                setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
            }
        });
    }

    /**
     * setCompoundDrawablesWithIntrinsicBounds also ends here. clearIcon is still null while the
     * super constructor runs.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Whatever the caller passes for the right slot is ignored and replaced by the icon or
        // null.
        super.setCompoundDrawables(left, top, length() > 0 ? clearIcon : null, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon's area is the right compound padding, which includes the icon's width.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getCompoundPaddingRight()) {
            // Clearing the text fires the watcher, which removes the icon again. Returning true
            // consumes the touch so the release does not also move the cursor.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
