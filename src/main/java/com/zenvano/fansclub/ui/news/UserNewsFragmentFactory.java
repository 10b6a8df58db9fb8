/*
 * Builds a news list of one user's articles, filtered by that user's id as text. The class itself
 * cannot be created.
 */
package com.zenvano.fansclub.ui.news;

import android.support.v4.app.Fragment;

/**
 * The list of a user's articles.
 */
public final class UserNewsFragmentFactory {

    private UserNewsFragmentFactory() {
    }

    public static Fragment newInstance(long userId) {
        return NewsListFragment.newInstance("/news/get_article_list_by_user", "userId", String.valueOf(userId));
    }
}
