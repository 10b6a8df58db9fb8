/*
 * Shows a paged supplies list filtered by the FilterView above it. getEventKey picks the endpoint
 * from the filter status and becomes the request path, with a suffix telling refreshes from page
 * loads apart. refreshData asks for the newest page, and loadData continues after the last item
 * held. A FilterChangedEvent from this fragment's own filter view starts a refresh.
 */
package com.zenvano.fansclub.ui.supplies;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment;
import com.zenvano.fansclub.ui.ModelListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SuppliesFragment extends BaseEndlessRecyclerFragment {

    @BindView(R.id.view_filter) FilterView filterView;

    public SuppliesFragment() {
    }

    public static SuppliesFragment newInstance() {
        return new SuppliesFragment();
    }

    @Override
    public final String getEventKey() {
        // Status 2 and 3 choose their own lists; 1 or any other value falls back to the full list.
        switch (filterView.getCurrentFilterStatus()) {
            case 2:
                return "/supply/get_active_list";
            case 3:
                return "/supply/get_ended_list";
            default:
                return "/supply/get_list";
        }
    }

    @Override
    public final RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        // Each item is shown with the SupplyItem layout.
        return new ModelListAdapter(context, items, SupplyItem.class);
    }

    @Override
    protected final int getLayoutResId() {
        return com.zenvano.fansclub.R.layout.fragment_supplies;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        this.showDivider();
        // Lets the list pass its scrolling to a nested-scrolling parent, such as the activity's
        // collapsing app bar.
        recyclerView.setNestedScrollingEnabled(true);

        return view;
    }

    @Override
    public final void refreshData() {
        RequestBody body = new RequestBody();
        // A listRefId of 0 and a lastId of Long.MAX_VALUE, read in descending order, ask for the
        // newest items from the top.
        body.put("listRefId", 0);
        body.put("lastId", Long.MAX_VALUE);
        body.put("pageSize", this.getPageSize());
        body.put("pageDirection", "DESC");
        // The keyword is left out of the request entirely when it is empty.
        if (!Strings.isNullOrEmpty(filterView.getKeyword())) {
            body.put("keyword", filterView.getKeyword());
        }
        apiService.request(this.getEventKey() + "#refresh", body);
    }

    @Override
    public final void loadData(int pageIndex) {
        RequestBody body = new RequestBody();
        body.put("listRefId", this.refId);
        // Continues from the last item held, in the list context given by refId.
        body.put("lastId", ToastHelper.getLastId(this.items));
        body.put("pageSize", this.getPageSize());
        body.put("pageDirection", "DESC");
        if (!Strings.isNullOrEmpty(filterView.getKeyword())) {
            body.put("keyword", filterView.getKeyword());
        }
        apiService.request(this.getEventKey() + "#load_more", body);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onFilterDataChangeEvent(FilterChangedEvent event) {
        // Compared by identity, so events from any other FilterView are ignored.
        if (event.source != filterView) return;

        this.refreshData();
    }
}
