/*
 * A static helper, never instantiated, that builds a paged list of the tags one user follows.
 */
package com.zenvano.fansclub.ui.idol_tag;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.ui.idol_selection.SelectableIdolTag;
import com.zenvano.fansclub.ui.tweets.PagedListFragment;

/**
 * The list of the idol tags a user follows; a row opens its circle.
 */
public final class UserIdolTagsFragmentFactory {

    private UserIdolTagsFragmentFactory() {
    }

    public static Fragment newInstance(long userId) {
        // The user id goes out as userId; rows use SelectableIdolTag, the row type of the
        // selection screen.
        return PagedListFragment.newInstance("/idol_tag/get_list_by_user", SelectableIdolTag.class, "userId", userId);
    }
}
