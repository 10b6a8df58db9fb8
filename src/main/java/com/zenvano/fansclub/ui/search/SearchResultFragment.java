package com.zenvano.fansclub.ui.search;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragment;
import com.zenvano.fansclub.ui.ObjectArrayAdapter;
import com.zenvano.fansclub.ui.idol_selection.SelectableIdolTag;

import java.util.List;

/**
 * The idol tags whose names contain the query, each with its follow button.
 */
public class SearchResultFragment extends BaseListFragment {

    public static SearchResultFragment newInstance(String query) {
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setStringArgument("query", query);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_simple_list;
    }

    @Override
    public ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items) {
        return new ObjectArrayAdapter(context, items, SelectableIdolTag.class);
    }

    @Override
    public String getRequestKey() {
        return "/idol_tag/get_list_by_keyword";
    }

    @Override
    public void loadData() {
        apiService.request(getRequestKey(), "keyword", getStringArgument("query"));
    }

    /**
     * Searches the new query in place of the shown one.
     */
    public void updateQuery(String query) {
        setStringArgument("query", query);
        loadData();
    }
}
