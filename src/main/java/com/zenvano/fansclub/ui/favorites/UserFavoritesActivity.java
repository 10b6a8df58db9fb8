package com.zenvano.fansclub.ui.favorites;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;
import com.zenvano.fansclub.ui.profile.UserItemsFragment;

/**
 * What the user of the "userId" extra has favorited, newest first.
 */
public class UserFavoritesActivity extends BaseListFragmentActivity {

    public UserFavoritesActivity() {
        super(R.string.activity_user_favorites_title);
    }

    @Override
    public Fragment createMainFragment() {
        return UserItemsFragment.newInstance("/favorite/get_list_by_user", getLongExtra("userId"), FavoriteItem.class);
    }
}
