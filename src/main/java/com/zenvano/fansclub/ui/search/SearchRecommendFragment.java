/*
 * Fetches the recommended terms from /search/get_recommend_list with no parameters and shows each
 * one as a SearchRecommendItem row in the shared simple list layout.
 */
package com.zenvano.fansclub.ui.search;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragment;
import com.zenvano.fansclub.ui.ObjectArrayAdapter;

import java.util.List;

/**
 * The recommended search terms; tapping one searches it.
 */
public class SearchRecommendFragment extends BaseListFragment {

    public static SearchRecommendFragment newInstance() {
        return new SearchRecommendFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_simple_list;
    }

    @Override
    public ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items) {
        return new ObjectArrayAdapter(context, items, SearchRecommendItem.class);
    }

    @Override
    public String getRequestKey() {
        // loadData requests this same path, so the request and its key always agree.
        return "/search/get_recommend_list";
    }

    @Override
    public void loadData() {
        // No query is involved; every load asks for the full list.
        apiService.request(getRequestKey());
    }
}
