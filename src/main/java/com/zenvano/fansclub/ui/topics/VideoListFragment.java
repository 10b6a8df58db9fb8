package com.zenvano.fansclub.ui.topics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.ModelListAdapter;
import com.zenvano.fansclub.ui.videos.VideoNewsItem;

import java.util.List;

/**
 * The topic's video news, newest first.
 */
public class VideoListFragment extends TopicFragmentBase {

    static VideoListFragment newInstance(long topicId, String topicName) {
        VideoListFragment fragment = new VideoListFragment();
        fragment.setTopic(topicId, topicName);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        return new ModelListAdapter(context, items, VideoNewsItem.class);
    }

    @Override
    public String getEventKey() {
        return "/news/get_video_list_by_topic";
    }
}
