/*
 * Builds the fan-shot page by passing withList the category endpoint with category "FANS" and the
 * "video" row style; nothing else is overridden.
 */
package com.zenvano.fansclub.ui.videos.video_news_pager;

import com.zenvano.fansclub.ui.news.NewsListFragment;

/**
 * A page of the video tab: the fan-shot videos, newest first.
 */
public class FanShotVideoFragment extends NewsListFragment {

    public static FanShotVideoFragment newInstance() {
        return withList(new FanShotVideoFragment(), "/news/get_video_list_by_category", "category", "FANS", "video");
    }
}
