/*
 * Keeps the given context and uses it twice: for the icon at attach and for starting
 * FeedbackActivity on each tap.
 */
package com.zenvano.fansclub.components.menu;

import android.content.Context;
import android.view.MenuItem;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.zenvano.fansclub.ui.other.FeedbackActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;

/**
 * The feedback action of a menu: a speech-bubble icon in the given colour that opens the feedback
 * screen.
 */
public class FeedbackMenuTinter {
    private final Context context;

    public FeedbackMenuTinter(Context context) {
        this.context = context;
    }

    public void attach(MenuItem menuItem, int colorRes) {
        menuItem.setIcon(DrawableUtils.createIcon(context, FontAwesome.Icon.faw_commenting_o, colorRes, 20));
        // Returning true consumes the tap, so the menu's own item handling does not run as well.
        menuItem.setOnMenuItemClickListener(item -> {
            ActivityNavigator.start(context, FeedbackActivity.class);
            return true;
        });
    }
}
