/*
 * Creates the topic page by querying the shared category endpoint with category "TOPIC" and
 * showing rows in the "video" style.
 */
package com.zenvano.fansclub.ui.videos.video_news_pager;

import com.zenvano.fansclub.ui.news.NewsListFragment;

/**
 * A page of the video tab: the feature (topic) videos, newest first.
 */
public class TopicVideoFragment extends NewsListFragment {

    public static TopicVideoFragment newInstance() {
        return withList(new TopicVideoFragment(), "/news/get_video_list_by_category", "category", "TOPIC", "video");
    }
}
