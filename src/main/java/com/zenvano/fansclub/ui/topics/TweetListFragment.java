package com.zenvano.fansclub.ui.topics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.ModelListAdapter;
import com.zenvano.fansclub.ui.tweets.TweetItem;

import java.util.List;

/**
 * The topic's tweets, newest first.
 */
public class TweetListFragment extends TopicFragmentBase {

    static TweetListFragment newInstance(long topicId, String topicName) {
        TweetListFragment fragment = new TweetListFragment();
        fragment.setTopic(topicId, topicName);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        return new ModelListAdapter(context, items, TweetItem.class);
    }

    @Override
    public String getEventKey() {
        return "/tweet/get_list_by_topic";
    }
}
