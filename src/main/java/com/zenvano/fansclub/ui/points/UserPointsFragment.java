/*
 * Shows one user's points history as an endless list, newest first, together with the user's total
 * points. refreshData asks for the first page and loadData for later pages, both from the same
 * list endpoint, tagged "#refresh" or "#load_more". getEventKey gives the base class the untagged
 * path. onFirstShow also requests the user model; its response reaches onGetUserSuccess on the
 * event bus and sets the total.
 */
package com.zenvano.fansclub.ui.points;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment;
import com.zenvano.fansclub.ui.ModelListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class UserPointsFragment extends BaseEndlessRecyclerFragment {

    private long userId;

    @BindView(R.id.text_total_points)
    TextView textTotalPoints;

    /**
     * userId travels as a fragment argument, and onCreateView copies it back into the field.
     */
    public static UserPointsFragment newInstance(long userId) {
        UserPointsFragment fragment = new UserPointsFragment();
        fragment.setLongArgument("userId", userId);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        showDivider();

        userId = getLongArgument("userId");

        return view;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_user_points;
    }

    @Override
    public final String getEventKey() {
        return "/user_point/get_list";
    }

    @Override
    public final void refreshData() {
        RequestBody body = new RequestBody();
        body.put("userId", userId);
        body.put("listRefId", 0);
        body.put("lastId", Long.MAX_VALUE);
        body.put("pageSize", getPageSize());
        body.put("pageDirection", "DESC");
        apiService.request("/user_point/get_list#refresh", body);
    }

    @Override
    public final void onFirstShow() {
        super.onFirstShow();

        // The total comes from the user model, not from the list; the id sent is userId.
        apiService.request("/user/get_model", "id", userId);
    }

    @Override
    public final void loadData(int pageSize) {
        // Paging continues from the id returned by ToastHelper.getLastId(items), with the refId
        // kept by the base class.
        RequestBody body = new RequestBody();
        body.put("userId", userId);
        body.put("listRefId", refId);
        body.put("lastId", ToastHelper.getLastId(items));
        body.put("pageSize", getPageSize());
        body.put("pageDirection", "DESC");
        apiService.request("/user_point/get_list#load_more", body);
    }

    @Override
    public final RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        return new ModelListAdapter(context, items, UserPointItem.class);
    }

    @Subscribe
    public void onGetUserSuccess(ApiResponseEvent event) {
        // Every ApiResponseEvent on the bus reaches this method, so responses for other paths are
        // ignored here.
        if (!event.isFor("/user/get_model")) {
            return;
        }

        RemoteObject data = event.getData();
        // The total is taken from the user model's "point" field, not summed from the list items.
        textTotalPoints.setText(String.valueOf(data.getLong("point")));
    }
}
