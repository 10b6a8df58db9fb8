package com.zenvano.fansclub.ui.profile;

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
 * Paged list of one user's items (followers, followings, favorites, top-ups, withdrawals), newest
 * first, from a list path that takes user_id; each row is a view of the given item class.
 */
public class UserItemsFragment extends BaseEndlessRecyclerFragment {

    public static <T extends View & RemoteItem> UserItemsFragment newInstance(String path, long userId, Class<T> itemClass) {
        UserItemsFragment fragment = new UserItemsFragment();
        fragment.setStringArgument("path", path);
        fragment.setLongArgument("userId", userId);
        fragment.getArguments().putSerializable("itemClass", itemClass);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        showDivider();
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_items;
    }

    @Override
    public String getEventKey() {
        return getStringArgument("path");
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        return new ModelListAdapter(context, items, (Class) getArguments().getSerializable("itemClass"));
    }

    @Override
    public void refreshData() {
        request("#refresh", 0, Long.MAX_VALUE);
    }

    @Override
    public void loadData(int page) {
        request("#load_more", refId, ToastHelper.getLastId(items));
    }

    private void request(String suffix, long listRefId, long lastId) {
        RequestBody body = new RequestBody();
        body.put("userId", getLongArgument("userId"));
        body.put("listRefId", listRefId);
        body.put("lastId", lastId);
        body.put("pageSize", getPageSize());
        body.put("pageDirection", "DESC");
        apiService.request(getEventKey() + suffix, body);
    }
}
