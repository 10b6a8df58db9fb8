/*
 * A text view that ellipsizes at maxLines while keeping spans. setText records the caller's full
 * text and marks it stale, and a size change also marks it stale. Before the next draw, ellipsize
 * measures the full text with StaticLayouts that use the view's own paint and spacing. The shown
 * text is swapped for a shortened copy, or back to the full text, through setText. The ellipsizing
 * flag keeps that internal setText from overwriting fullText.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

/**
 * TextView that cuts text longer than maxLines at the last line and ends it with an ellipsis,
 * keeping the spans of the part that is shown.
 */
public class EllipsizingTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "\u2026";

    // No field initializers: the super constructor already calls setText.
    private CharSequence fullText;
    /**
     * Set when the text or the size changes; cleared once a cut has been computed.
     */
    private boolean stale;
    /**
     * True while the shown text is a shortened copy rather than fullText itself.
     */
    private boolean truncated;
    /**
     * Raised only around the internal setText, so it is not mistaken for a caller's text.
     */
    private boolean ellipsizing;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only a caller's text resets the state; the internal call just displays the cut.
        if (!ellipsizing) {
            fullText = text;
            truncated = false;
            stale = true;
        }
        super.setText(text, type);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        stale = true;
    }

    /**
     * The cut is made before drawing, the one point every text or size change reaches, since
     * a change that keeps the height may skip measuring.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The width available for text, without the padding and any compound drawables.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Waits until the view has a width, since a layout cannot be measured at zero width.
        if (stale && width > 0) {
            stale = false;
            CharSequence shown = ellipsize(width);
            // The text is set only when a cut is needed or must be undone. For example, after a
            // widening that lets the full text fit, truncated triggers a reset to fullText.
            if (shown != fullText || truncated) {
                truncated = shown != fullText;
                ellipsizing = true;
                setText(shown);
                ellipsizing = false;
            }
        }
        super.onDraw(canvas);
    }

    private CharSequence ellipsize(int width) {
        int maxLines = getMaxLines();
        // With no text or no positive line limit, the full text is shown unchanged.
        if (fullText == null || maxLines <= 0) {
            return fullText;
        }
        StaticLayout layout = layoutOf(fullText, width);
        if (layout.getLineCount() <= maxLines) {
            return fullText;
        }
        // Drops one character at a time from the end of the last allowed line until the text
        // with its ellipsis fits.
        SpannableStringBuilder result = new SpannableStringBuilder();
        // Starts at the end of line maxLines - 1 and shortens from there. If nothing fits, the
        // loop ends after end = 1, leaving the first character plus the ellipsis.
        for (int end = layout.getLineEnd(maxLines - 1); end > 0; end --) {
            result.clear();
            // subSequence of a Spanned keeps its spans, and SpannableStringBuilder carries them
            // into the result.
            result.append(fullText.subSequence(0, end)).append(ELLIPSIS);
            if (layoutOf(result, width).getLineCount() <= maxLines) {
                break;
            }
        }
        return result;
    }

    private StaticLayout layoutOf(CharSequence text, int width) {
        // Uses the view's paint, spacing and font padding, so the line counts match what the view
        // itself draws.
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
