/*
 * Shows FavoriteItem rows loaded from the favorites-by-user path, with the userId extra sent as
 * the request's userId parameter; the base activity gets only the title.
 */
package com.zenvano.fansclub.ui.favorites;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;
import com.zenvano.fansclub.ui.crowdfundings.ItemListFragment;

/**
 * What the user of the "userId" extra has favorited, newest first.
 */
public class UserFavoritesActivity extends BaseListFragmentActivity {

    public UserFavoritesActivity() {
        super(R.string.activity_user_favorites_title);
    }

    @Override
    public Fragment createMainFragment() {
        return ItemListFragment.create("/favorite/get_list_by_user", FavoriteItem.class, "userId", getLongExtra("userId"));
    }
}
