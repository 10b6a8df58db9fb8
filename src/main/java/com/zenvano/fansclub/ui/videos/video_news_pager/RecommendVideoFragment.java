/*
 * Creates the recommended page on the shared category endpoint with category "RECOMMEND". Unlike
 * its sibling pages, it hands withList the "mini_video" row style.
 */
package com.zenvano.fansclub.ui.videos.video_news_pager;

import com.zenvano.fansclub.ui.news.NewsListFragment;

/**
 * A page of the video tab: the 推荐 (recommended) videos, as tiles in two columns, newest first.
 */
public class RecommendVideoFragment extends NewsListFragment {

    public static RecommendVideoFragment newInstance() {
        return withList(new RecommendVideoFragment(), "/news/get_video_list_by_category", "category", "RECOMMEND", "mini_video");
    }
}
