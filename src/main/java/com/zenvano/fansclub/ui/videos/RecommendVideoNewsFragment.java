package com.zenvano.fansclub.ui.videos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * A short list of recommended video news (on the home tab and under a video), loaded with the
 * view and again by loadData.
 */
public class RecommendVideoNewsFragment extends BaseFragment {

    private ViewGroup containerItems;

    public static RecommendVideoNewsFragment newInstance() {
        return new RecommendVideoNewsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend_video_news;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        containerItems = view.findViewById(R.id.container_items);
        loadData();
        return view;
    }

    public void loadData() {
        apiService.request("/news/get_recommend_video_list", "pageSize", 4);
    }

    @Subscribe
    public void onGetRecommendVideoNewsSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, "/news/get_recommend_video_list") || containerItems == null) return;

        containerItems.removeAllViews();
        for (RemoteObject news : event.getItems()) {
            RecommendVideoNewsItem item = new RecommendVideoNewsItem(getContext());
            item.setFromRemoteObject(news);
            containerItems.addView(item);
        }
    }
}
