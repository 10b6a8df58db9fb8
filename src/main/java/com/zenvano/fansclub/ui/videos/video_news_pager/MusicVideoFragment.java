/*
 * Creates the music page: withList gets the shared category endpoint, category "MUSIC" and the
 * "video" row style, and nothing more.
 */
package com.zenvano.fansclub.ui.videos.video_news_pager;

import com.zenvano.fansclub.ui.news.NewsListFragment;

/**
 * A page of the video tab: the music videos, newest first.
 */
public class MusicVideoFragment extends NewsListFragment {

    public static MusicVideoFragment newInstance() {
        return withList(new MusicVideoFragment(), "/news/get_video_list_by_category", "category", "MUSIC", "video");
    }
}
