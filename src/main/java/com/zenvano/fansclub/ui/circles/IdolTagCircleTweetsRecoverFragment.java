/*
 * Paged list of a circle's hidden tweets, shown as TweetItem rows. The circle id goes out under
 * the key idolTagCircleIds rather than idolTagId.
 */
package com.zenvano.fansclub.ui.circles;

import com.zenvano.fansclub.ui.tweets.PagedListFragment;
import com.zenvano.fansclub.ui.tweets.TweetItem;

/**
 * The hidden tweets of one circle; a row's "more" menu recovers its tweet.
 */
public class IdolTagCircleTweetsRecoverFragment extends PagedListFragment {

    public static IdolTagCircleTweetsRecoverFragment newInstance(long idolTagId) {
        return setup(new IdolTagCircleTweetsRecoverFragment(), "/tweet/get_hidden_list_in_circles", TweetItem.class,
                "idolTagCircleIds", idolTagId);
    }
}
