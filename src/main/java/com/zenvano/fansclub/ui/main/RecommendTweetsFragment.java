/*
 * Fills a BaseGridFragment list with recommended tweets. reload is overridden, so every load, from
 * the base or from loadData, sends the same page size.
 */
package com.zenvano.fansclub.ui.main;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseGridFragment;
import com.zenvano.fansclub.ui.ObjectArrayAdapter;
import com.zenvano.fansclub.ui.tweets.TweetItem;

import java.util.List;

/**
 * The home block of recommended tweets, one row each;
 * the block loads itself when shown.
 */
public class RecommendTweetsFragment extends BaseGridFragment {

    public static RecommendTweetsFragment newInstance() {
        return new RecommendTweetsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    public ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items) {
        // Each tweet row is drawn by TweetItem.
        return new ObjectArrayAdapter(context, items, TweetItem.class);
    }

    @Override
    public String getRequestKey() {
        return "/tweet/get_recommend_list";
    }

    /**
     * The server picks the recommendations anew on each request, so a reload shows another set.
     */
    public void loadData() {
        reload();
    }

    @Override
    public void reload() {
        // Only a page size of three is sent, with no type filter.
        apiService.request(getRequestKey(), "pageSize", 3);
    }
}
