/*
 * Uses BaseGridFragment's list with its own request and row type. reload is overridden, so every
 * load, whether from the base or from loadData, sends the same parameters.
 */
package com.zenvano.fansclub.ui.main;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseGridFragment;
import com.zenvano.fansclub.ui.ObjectArrayAdapter;
import com.zenvano.fansclub.ui.news.NewsOnePicItem;

import java.util.List;

/**
 * The home block of recommended articles, one row each;
 * the block loads itself when shown.
 */
public class RecommendNewsFragment extends BaseGridFragment {

    public static RecommendNewsFragment newInstance() {
        return new RecommendNewsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    public ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items) {
        // Each article row is drawn by NewsOnePicItem.
        return new ObjectArrayAdapter(context, items, NewsOnePicItem.class);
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
        // Asks for at most four items, and only of type ARTICLE.
        apiService.request(getRequestKey(), "type", "ARTICLE", "pageSize", 4);
    }
}
