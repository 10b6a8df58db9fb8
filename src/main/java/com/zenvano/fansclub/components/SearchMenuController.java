/*
 * Holds the HomeFragment and reads its context at setup and again on each tap, so the fragment
 * must be attached at both moments.
 */
package com.zenvano.fansclub.components;

import android.view.MenuItem;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.zenvano.fansclub.ui.main.HomeFragment;
import com.zenvano.fansclub.ui.search.SearchActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;

/**
 * The home's search menu item: a search icon in the given colour that opens the search screen.
 */
public class SearchMenuController {
    private final HomeFragment fragment;

    public SearchMenuController(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void setup(MenuItem item, int colorRes) {
        item.setIcon(DrawableUtils.createIcon(fragment.getContext(), FontAwesome.Icon.faw_search, colorRes, 20));
        // Returning true marks the tap as handled, so it does not go on to the menu's other click
        // handling, such as onOptionsItemSelected.
        item.setOnMenuItemClickListener(menuItem -> {
            ActivityNavigator.start(fragment.getContext(), SearchActivity.class);
            return true;
        });
    }
}
