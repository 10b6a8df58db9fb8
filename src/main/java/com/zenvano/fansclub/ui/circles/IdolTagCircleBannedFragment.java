/*
 * Paged list of one circle's bans. setup binds the path /ban/get_list_by_idol_tag, LikeItem rows
 * and idolTagId as the request parameter.
 */
package com.zenvano.fansclub.ui.circles;

import com.zenvano.fansclub.ui.likes.LikeItem;
import com.zenvano.fansclub.ui.tweets.PagedListFragment;

/**
 * The users banned from posting in one circle, latest ban first (a row shows who and when).
 */
public class IdolTagCircleBannedFragment extends PagedListFragment {

    public static IdolTagCircleBannedFragment newInstance(long idolTagId) {
        return setup(new IdolTagCircleBannedFragment(), "/ban/get_list_by_idol_tag", LikeItem.class, "idolTagId", idolTagId);
    }
}
