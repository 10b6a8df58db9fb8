/*
 * Keeps the given context and uses it twice: for the icon at attach and for starting
 * SettingsActivity on each tap.
 */
package com.zenvano.fansclub.components.menu;

import android.content.Context;
import android.view.MenuItem;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.zenvano.fansclub.ui.settings.SettingsActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;

/**
 * The settings action of a menu: a gear icon in the given colour that opens the settings screen.
 */
public class SettingsMenuTinter {
    private final Context context;

    public SettingsMenuTinter(Context context) {
        this.context = context;
    }

    public void attach(MenuItem menuItem, int colorRes) {
        menuItem.setIcon(DrawableUtils.createIcon(context, FontAwesome.Icon.faw_cog, colorRes, 20));
        // Returning true consumes the tap, so the menu's own item handling does not run as well.
        menuItem.setOnMenuItemClickListener(item -> {
            ActivityNavigator.start(context, SettingsActivity.class);
            return true;
        });
    }
}
