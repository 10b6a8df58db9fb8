/*
 * Shows up to four recommended video news, one RecommendVideoNewsItem per row. reload and loadData
 * send the same request, and responses are matched to it by the request key.
 */
package com.zenvano.fansclub.ui.videos;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseGridFragment;
import com.zenvano.fansclub.ui.ObjectArrayAdapter;

import java.util.List;

/**
 * Recommended video news, one row each, under a video and in the home's video block; it loads
 * itself when shown.
 */
public class RecommendVideoNewsFragment extends BaseGridFragment {

    public static RecommendVideoNewsFragment newInstance() {
        return new RecommendVideoNewsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    public ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items) {
        return new ObjectArrayAdapter(context, items, RecommendVideoNewsItem.class);
    }

    @Override
    public String getRequestKey() {
        return "/news/get_recommend_list";
    }

    /**
     * The server picks the recommendations anew on each request, so a reload shows another set.
     */
    public void loadData() {
        reload();
    }

    @Override
    public void reload() {
        // Only the type and four items are sent, with no paging fields, so each load fetches the
        // single page again.
        apiService.request(getRequestKey(), "type", "VIDEO", "pageSize", 4);
    }
}
