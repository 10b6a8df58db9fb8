/*
 * Creates the news page: the shared category endpoint is queried with category "NEWS", and rows
 * use the "video" style.
 */
package com.zenvano.fansclub.ui.videos.video_news_pager;

import com.zenvano.fansclub.ui.news.NewsListFragment;

/**
 * A page of the video tab: the news videos, newest first.
 */
public class NewsVideoFragment extends NewsListFragment {

    public static NewsVideoFragment newInstance() {
        return withList(new NewsVideoFragment(), "/news/get_video_list_by_category", "category", "NEWS", "video");
    }
}
