/*
 * Builds the shared news list fragment for one user's galleries, passing the user id as the string
 * "userId" request parameter.
 */
package com.zenvano.fansclub.ui.news.gallery;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.ui.news.NewsListFragment;

/**
 * The list of a user's galleries.
 */
public final class UserGalleryNewsFragmentFactory {

    private UserGalleryNewsFragmentFactory() {
    }

    public static Fragment create(long userId) {
        return NewsListFragment.newInstance("/news/get_gallery_list_by_user", "userId", String.valueOf(userId));
    }
}
