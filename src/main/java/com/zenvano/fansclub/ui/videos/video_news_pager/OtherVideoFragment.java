/*
 * Creates the other page by querying the shared category endpoint with category "OTHER" and
 * showing rows in the "video" style.
 */
package com.zenvano.fansclub.ui.videos.video_news_pager;

import com.zenvano.fansclub.ui.news.NewsListFragment;

/**
 * A page of the video tab: the other videos, newest first.
 */
public class OtherVideoFragment extends NewsListFragment {

    public static OtherVideoFragment newInstance() {
        return withList(new OtherVideoFragment(), "/news/get_video_list_by_category", "category", "OTHER", "video");
    }
}
