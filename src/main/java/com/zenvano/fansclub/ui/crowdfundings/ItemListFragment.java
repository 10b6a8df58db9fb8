/*
 * Generic paged list driven entirely by fragment arguments. create and setUp store the path and
 * the name of the row class. The path also serves as the event key, and each request appends
 * #refresh or #load_more to it. Every other argument is copied into each request body along with
 * the paging fields, and createAdapter resolves the stored class name for ModelListAdapter.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment;
import com.zenvano.fansclub.ui.ModelListAdapter;
import com.zenvano.fansclub.ui.RemoteItem;

import java.util.List;

/**
 * Paged list of one server list path, newest first, one item view of the given class a row. The
 * arguments "path" and "itemClass", and any other long or String argument, which is sent with each
 * request (e.g. userId), set it up.
 */
public class ItemListFragment extends BaseEndlessRecyclerFragment {

    public static <T extends View & RemoteItem> ItemListFragment create(String path, Class<T> itemClass) {
        return setUp(new ItemListFragment(), path, itemClass);
    }

    public static <T extends View & RemoteItem> ItemListFragment create(String path, Class<T> itemClass,
            String key, long value) {
        ItemListFragment fragment = create(path, itemClass);
        // The key must not be "path" or "itemClass", because request skips those two.
        fragment.setLongArgument(key, value);
        return fragment;
    }

    protected static <F extends ItemListFragment, T extends View & RemoteItem> F setUp(F fragment, String path,
            Class<T> itemClass) {
        fragment.setStringArgument("path", path);
        // Stored as a name because arguments live in a Bundle; createAdapter resolves it with
        // Class.forName.
        fragment.setStringArgument("itemClass", itemClass.getName());
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        showDivider();
        return view;
    }

    @Override
    public String getEventKey() {
        return getStringArgument("path");
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        try {
            // The raw Class cast bridges the unchecked name. A name that no longer resolves is
            // rethrown as an unchecked IllegalStateException.
            return new ModelListAdapter(context, items, (Class) Class.forName(getStringArgument("itemClass")));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void refreshData() {
        // A refresh starts over with listRefId 0 and lastId Long.MAX_VALUE, so with DESC order the
        // first page begins at the newest item.
        request("#refresh", 0, Long.MAX_VALUE);
    }

    @Override
    public void loadData(int page) {
        // The next page continues below the id of the last loaded item, under the refId the base
        // class holds for this list.
        request("#load_more", refId, ToastHelper.getLastId(items));
    }

    private void request(String suffix, long listRefId, long lastId) {
        RequestBody body = new RequestBody();
        // Each argument except path and itemClass becomes a body field. For example,
        // PaymentListFragment's payItemType CROWDFUNDING and payItemId go out with every page.
        for (String key : getArguments().keySet()) {
            if (!key.equals("path") && !key.equals("itemClass")) {
                body.put(key, getArguments().get(key));
            }
        }
        // The paging fields are written after the copied arguments on every call.
        body.put("listRefId", listRefId);
        body.put("lastId", lastId);
        body.put("pageSize", getPageSize());
        body.put("pageDirection", "DESC");
        // The suffix tells refresh replies from load-more replies under the same event key.
        apiService.request(getEventKey() + suffix, body);
    }
}
