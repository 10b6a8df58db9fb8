/*
 * Holds the HomeFragment and reads its current context both to draw the bell icon and to start the
 * messages activity, so both calls need the fragment attached.
 */
package com.zenvano.fansclub.components;

import android.view.MenuItem;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.zenvano.fansclub.ui.main.HomeFragment;
import com.zenvano.fansclub.ui.messages.MessagesActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;

/**
 * The home's messages menu item: a bell icon in the given colour; open() opens the messages home
 * (mentions, actions of followed users, replies to my comments, system messages).
 */
public class MessageMenuController {
    private final HomeFragment fragment;

    public MessageMenuController(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets only the icon and no click listener, so the messages open only where open() is called.
     */
    public void setup(MenuItem item, int colorRes) {
        item.setIcon(DrawableUtils.createIcon(fragment.getContext(), FontAwesome.Icon.faw_bell_o, colorRes, 20));
    }

    public void open() {
        ActivityNavigator.start(fragment.getContext(), MessagesActivity.class);
    }
}
