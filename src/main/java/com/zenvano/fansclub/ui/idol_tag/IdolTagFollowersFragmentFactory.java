/*
 * A static helper, never instantiated, that builds a paged list of one tag's followers.
 */
package com.zenvano.fansclub.ui.idol_tag;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.ui.likes.LikeItem;
import com.zenvano.fansclub.ui.tweets.PagedListFragment;

/**
 * The list of the users who follow (have joined) an idol tag, latest first.
 */
public final class IdolTagFollowersFragmentFactory {

    private IdolTagFollowersFragmentFactory() {
    }

    public static Fragment newInstance(long idolTagId) {
        // The tag id goes out as idolTagId, and each row is drawn with LikeItem.
        return PagedListFragment.newInstance("/idol_tag_follow/get_list_by_idol_tag", LikeItem.class, "idolTagId", idolTagId);
    }
}
