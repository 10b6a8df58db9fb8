/*
 * Builds Iconics drawables from the FontAwesome and Ionicons fonts. Every helper goes through
 * createIcon, which sets the colour and size on one IconicsDrawable. The like and favourite
 * helpers choose a filled or outlined glyph by state.
 */
package com.zenvano.fansclub.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.ionicons_typeface_library.Ionicons;
import com.zenvano.fansclub.R;

/**
 * Font icons as drawables. Colours are colour resource ids, sizes are in dp.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * colorRes is resolved as a resource id, so callers pass R.color values, not colour ints.
     */
    public static Drawable createIcon(Context context, IIcon icon, int colorRes, int sizeDp) {
        return new IconicsDrawable(context, icon).colorRes(colorRes).sizeDp(sizeDp);
    }

    /**
     * The icon of cell phone fields.
     */
    public static Drawable createPhoneIcon(Context context, int sizeDp, int colorRes) {
        // The helpers take (sizeDp, colorRes) while createIcon takes (colorRes, sizeDp); both are
        // ints, so a swapped call still compiles.
        return createIcon(context, FontAwesome.Icon.faw_mobile, colorRes, sizeDp);
    }

    /**
     * The icon of the get-verify-code buttons.
     */
    public static Drawable createVerifyCodeIcon(Context context, int sizeDp, int colorRes) {
        return createIcon(context, FontAwesome.Icon.faw_shield, colorRes, sizeDp);
    }

    /**
     * The icon of search boxes.
     */
    public static Drawable createSearchIcon(Context context, int sizeDp, int colorRes) {
        return createIcon(context, FontAwesome.Icon.faw_search, colorRes, sizeDp);
    }

    /**
     * The icon of password fields, at the 16dp of the other field icons.
     */
    public static Drawable createPasswordIcon(Context context, int colorRes) {
        return createIcon(context, FontAwesome.Icon.faw_lock, colorRes, 16);
    }

    /**
     * An outlined thumbs-up at the given size and colour.
     */
    public static Drawable createVotesIcon(Context context, int sizeDp, int colorRes) {
        return createIcon(context, FontAwesome.Icon.faw_thumbs_o_up, colorRes, sizeDp);
    }

    /**
     * A filled heart in the liked colour when active, else an outlined one in colorRes.
     */
    public static Drawable likeIcon(Context context, int sizeDp, boolean active, int colorRes) {
        // The active colour is always R.color.icon_liked. colorRes tints only the outlined heart,
        // so callers can't recolour the active state.
        return active ? createIcon(context, FontAwesome.Icon.faw_heart, R.color.icon_liked, sizeDp)
                : createIcon(context, FontAwesome.Icon.faw_heart_o, colorRes, sizeDp);
    }

    /**
     * A filled star in the favorited colour when active, else an outlined one in colorRes.
     */
    public static Drawable favoriteIcon(Context context, int sizeDp, boolean active, int colorRes) {
        // As for likes, colorRes tints only the outlined star; the filled star always takes
        // R.color.icon_favorited.
        return active ? createIcon(context, FontAwesome.Icon.faw_star, R.color.icon_favorited, sizeDp)
                : createIcon(context, FontAwesome.Icon.faw_star_o, colorRes, sizeDp);
    }

    /**
     * The give-flower button's rose.
     */
    public static Drawable getFlowerDrawable(Context context) {
        // Size and colour are fixed at 24dp and icon_flower2; there are no parameters to change
        // them.
        return createIcon(context, Ionicons.Icon.ion_ios_rose, R.color.icon_flower2, 24);
    }
}
