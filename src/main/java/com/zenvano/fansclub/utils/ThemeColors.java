/*
 * Turns server colour strings into colour ints, with a fallback, and turns ints back into
 * six-digit hex.
 */
package com.zenvano.fansclub.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.zenvano.fansclub.R;

/**
 * Colours that the server stores as strings, such as a circle's header font colour.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /**
     * "#RRGGBB" or "#AARRGGBB"; null, empty or unreadable gives the fallback.
     */
    public static int parse(String color, int fallback) {
        if (color == null || color.isEmpty()) {
            return fallback;
        }
        try {
            // parseColor also accepts some colour names, such as "red". Anything else throws
            // IllegalArgumentException, which is caught below.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * The header text colour when a circle has none of its own.
     */
    public static int defaultColor(Context context) {
        return ContextCompat.getColor(context, R.color.TextPrimaryLight);
    }

    /**
     * "#RRGGBB" (alpha left out), the form parse reads back.
     */
    public static String toHex(int color) {
        // The mask drops alpha: 0x80FF0000 gives "#FF0000", which parse reads back as opaque red.
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
