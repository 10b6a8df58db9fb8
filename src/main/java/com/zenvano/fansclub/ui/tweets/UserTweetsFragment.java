/*
 * Lists one user's tweets through the generic paged list, with the user id sent as a long list
 * field.
 */
package com.zenvano.fansclub.ui.tweets;

/**
 * One user's tweets, newest first.
 */
public class UserTweetsFragment extends PagedListFragment {

    public static UserTweetsFragment newInstance(long userId) {
        return setup(new UserTweetsFragment(), "/tweet/get_list_by_user", TweetItem.class, "userId", userId);
    }
}
