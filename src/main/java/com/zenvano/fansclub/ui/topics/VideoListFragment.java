/*
 * A topic tab that lists video news items from the topic video path, using the shared paged-list
 * arguments.
 */
package com.zenvano.fansclub.ui.topics;

import com.zenvano.fansclub.ui.videos.VideoNewsItem;

/**
 * The topic's video news, newest first.
 */
public class VideoListFragment extends TopicFragmentBase {

    /** topicParams: "topicId" with the id, or "topicName" with the name. */
    static VideoListFragment newInstance(Object... topicParams) {
        // The key and value pairs go to setup unchanged as list fields.
        return setup(new VideoListFragment(), "/news/get_video_list_by_topic", VideoNewsItem.class, topicParams);
    }
}
