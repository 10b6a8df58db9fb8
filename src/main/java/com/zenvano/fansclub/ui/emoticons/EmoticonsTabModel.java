/*
 * Holds the icon and the selected flag of one emoticon-set tab as public fields that callers
 * change directly.
 */
package com.zenvano.fansclub.ui.emoticons;

import android.graphics.drawable.Drawable;

/**
 * One tab of the emoticon sets: its icon and whether it is the selected one.
 */
public class EmoticonsTabModel {

    public Drawable icon;
    public boolean selected;

    public EmoticonsTabModel(Drawable icon, boolean selected) {
        this.icon = icon;
        this.selected = selected;
    }
}
