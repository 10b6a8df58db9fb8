/*
 * Drives an endless list from fragment arguments alone. setup stores the path, the item view class
 * name and a bundle of list fields. createAdapter looks up the item class by that name. Every page
 * request combines the stored fields with paging fields and is sent under the path plus a suffix.
 * A refresh asks from the newest item with reference 0, while loading more continues from the last
 * shown item under the base's refId.
 */
package com.zenvano.fansclub.ui.tweets;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment;
import com.zenvano.fansclub.ui.ModelListAdapter;
import com.zenvano.fansclub.ui.RemoteItem;

import java.util.List;

/**
 * An endless list of one server list path, paged newest first: the arguments give the path, the
 * item view class and the list's own fields (e.g. whose tweets), which every page request carries.
 */
public class PagedListFragment extends BaseEndlessRecyclerFragment {

    /** Gives the fragment its path, item view and list fields ("key", value, ...). */
    public static <T extends PagedListFragment> T setup(T fragment, String path,
            Class<? extends RemoteItem> itemClass, Object... keyValues) {
        fragment.setStringArgument("path", path);
        fragment.setStringArgument("itemClass", itemClass.getName());
        Bundle params = new Bundle();
        // Reads the values as key and value pairs, and a trailing key without a value is dropped.
        // Long values are kept as longs; anything else goes through String.valueOf. For example,
        // ("userId", 7L) stores a long, while ("pageSize", 3) stores the text "3".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] instanceof Long) {
                params.putLong((String) keyValues[i], (Long) keyValues[i + 1]);
            } else {
                params.putString((String) keyValues[i], String.valueOf(keyValues[i + 1]));
            }
        }
        fragment.getArguments().putBundle("params", params);
        return fragment;
    }

    public static PagedListFragment newInstance(String path, Class<? extends RemoteItem> itemClass, Object... keyValues) {
        return setup(new PagedListFragment(), path, itemClass, keyValues);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_paged_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        try {
            // The raw Class cast lets the name read back from the arguments serve as the adapter's
            // item type; a class that can't be found fails here at runtime.
            return new ModelListAdapter(context, items, (Class) Class.forName(getStringArgument("itemClass")));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getEventKey() {
        // The path also serves as the event key that matches responses to this list.
        return getStringArgument("path");
    }

    /** Adds the list's own fields to a page request. */
    protected void putListParams(RequestBody body) {
        Bundle params = getArguments().getBundle("params");
        for (String key : params.keySet()) {
            // Each value goes into the request as it was stored, either a long or a string.
            body.put(key, params.get(key));
        }
    }

    @Override
    public void refreshData() {
        // a refresh starts a new listing from the newest item
        requestPage("#refresh", 0, Long.MAX_VALUE);
    }

    @Override
    public void loadData(int page) {
        // Keeps the current listing's refId and continues from the id of the last item shown.
        requestPage("#load_more", refId, ToastHelper.getLastId(items));
    }

    private void requestPage(String suffix, long listRefId, long lastId) {
        RequestBody body = new RequestBody();
        putListParams(body);
        // With DESC paging, lastId marks where the page starts, which is why a refresh passes
        // Long.MAX_VALUE.
        body.put("listRefId", listRefId);
        body.put("lastId", lastId);
        body.put("pageSize", getPageSize());
        body.put("pageDirection", "DESC");
        // The suffix keeps refresh responses apart from load-more responses under the same path.
        apiService.request(getEventKey() + suffix, body);
    }
}
