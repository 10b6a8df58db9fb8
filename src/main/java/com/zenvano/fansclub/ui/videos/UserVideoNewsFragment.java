/*
 * Lists one user's video news by passing withList the per-user video endpoint, the userId
 * parameter made from the given id, and the "video" row style.
 */
package com.zenvano.fansclub.ui.videos;

import com.zenvano.fansclub.ui.news.NewsListFragment;

/**
 * A user's video news, newest first, played inline.
 */
public class UserVideoNewsFragment extends NewsListFragment {

    public static UserVideoNewsFragment newInstance(long userId) {
        return withList(new UserVideoNewsFragment(), "/news/get_video_list_by_user", "userId",
                String.valueOf(userId), "video");
    }
}
