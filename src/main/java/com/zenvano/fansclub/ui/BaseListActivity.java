/*
 * Base activity that shows server results in a ListView. After the superclass has bound the views,
 * onCreate wires the optional empty view, attaches the adapter built over the shared items list
 * and calls loadData immediately. A response matched by request key refills the list, and refresh
 * events tied to this activity's RefreshableLayout either reload or stop the spinner.
 */
package com.zenvano.fansclub.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.events.RefreshStartEvent;
import com.zenvano.android.infra.events.RefreshTimeoutEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.RefreshableLayout;
import com.zenvano.fansclub.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseListActivity extends BaseActivity {
    @BindView(R.id.list_view)
    protected ListView listView;
    protected final List<RemoteObject> items = new ArrayList<>();
    protected ArrayAdapter<RemoteObject> adapter;
    @BindView(R.id.container_refreshable)
    protected RefreshableLayout containerRefreshable;
    @BindView(android.R.id.empty)
    protected View listEmptyView;

    public BaseListActivity(int layoutResId, int toolbarResId, boolean homeAsUpEnabled) {
        super(layoutResId, toolbarResId, homeAsUpEnabled);
    }

    public abstract ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty view is bound without being required, so it may be null; without it the list
        // simply shows no rows.
        if (listEmptyView != null)
            listView.setEmptyView(listEmptyView);

        adapter = createAdapter(this, items);
        listView.setAdapter(adapter);
        // loadData runs on every onCreate, including after a recreation, because
        // savedInstanceState is never checked.
        loadData();
    }

    public abstract void loadData();

    public abstract String getRequestKey();

    @Subscribe
    public void onLoadSuccess(ApiResponseEvent event) {
        // Responses are matched by request key alone, so any response carrying this key refills
        // the list. Unlike the fragments, this class has no processItems step.
        if (!event.isFor(getRequestKey())) {
            return;
        }

        // The old rows are cleared before the new array is added, so each response replaces the
        // whole list.
        items.clear();
        RemoteObject[] remoteObjects = event.getItems();
        items.addAll(Arrays.asList(remoteObjects));
        adapter.notifyDataSetChanged();

        if (containerRefreshable != null && containerRefreshable.isRefreshing()) {
            containerRefreshable.stopRefreshing();
        }
    }

    @Subscribe
    public void onRefreshStart(RefreshStartEvent event) {
        // Only a pull on this activity's own refresh container triggers a reload.
        if (event.refreshable != containerRefreshable) {
            return;
        }

        loadData();
    }

    @Subscribe
    public void onRefreshTimeout(RefreshTimeoutEvent event) {
        if (event.refreshable != containerRefreshable) {
            return;
        }

        if (containerRefreshable != null && containerRefreshable.isRefreshing()) {
            containerRefreshable.stopRefreshing();
        }
    }

}
