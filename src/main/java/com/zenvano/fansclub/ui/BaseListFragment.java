/*
 * Base fragment that shows server results in a ListView; it is the fragment counterpart of
 * BaseListActivity. onCreateView reads loadItemsInitially, wires the optional empty view and
 * attaches the adapter over the shared items list, and onViewCreated calls loadData when that flag
 * is set. A response for this fragment and its request key passes through extractItems and then
 * processItems before it replaces items. The spinner is stopped by the ApiFinishEvent or
 * RefreshTimeoutEvent handler, and setUserVisibleHint forwards visibility changes to on-screen
 * BaseRelativeLayout rows.
 */
package com.zenvano.fansclub.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.zenvano.android.infra.events.ApiFinishEvent;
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

public abstract class BaseListFragment extends BaseFragment {
    @BindView(R.id.list_view)
    public ListView listView;
    protected final List<RemoteObject> items = new ArrayList<>();
    protected ArrayAdapter<RemoteObject> adapter;
    @BindView(R.id.container_refreshable)
    protected RefreshableLayout containerRefreshable;
    @BindView(android.R.id.empty)
    protected View listEmptyView;
    protected boolean shouldLoadInitially;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The flag is read before the view is returned, so onViewCreated can decide whether to
        // load.
        shouldLoadInitially = getBooleanArgument("loadItemsInitially");

        if (listEmptyView != null)
            listView.setEmptyView(listEmptyView);

        // The adapter receives items itself, so the in-place updates made in onRefreshSuccess
        // reach it through notifyDataSetChanged.
        adapter = createAdapter(getContext(), items);
        listView.setAdapter(adapter);
        return view;
    }

    public abstract ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (shouldLoadInitially) {
            loadData();
        }
    }

    public abstract void loadData();

    public abstract String getRequestKey();

    // 当需要从ApiResponseEvent中提取items的时候可以使用
    public RemoteObject[] extractItems(ApiResponseEvent event) {
        return event.getItems();
    }

    /**
     * This hook runs after extractItems on each response; the default returns the array unchanged.
     */
    public RemoteObject[] processItems(RemoteObject[] items) {
        return items;
    }

    /**
     * The default page size is 20 items; this class never reads it itself.
     */
    public int getPageSize() {
        return 20;
    }

    @Subscribe
    public void onRefreshSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, getRequestKey())) {
            return;
        }

        // The spinner is not stopped here. That happens in onRefreshFinish when the matching
        // ApiFinishEvent arrives.
        items.clear();
        RemoteObject[] remoteObjects = processItems(extractItems(event));
        items.addAll(Arrays.asList(remoteObjects));
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onRefreshFinish(ApiFinishEvent event) {
        if (!event.isFor(this, getRequestKey())) {
            return;
        }

        // This handler reacts to the ApiFinishEvent for the same fragment and request key, which
        // is a separate event from the response handled above.
        if (containerRefreshable != null && containerRefreshable.isRefreshing()) {
            containerRefreshable.stopRefreshing();
        }
    }

    @Subscribe
    public void onRefreshStart(RefreshStartEvent event) {
        // This is an identity check, so only this fragment's own refresh container starts a
        // reload.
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

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // listView is null when this runs before the view is bound or after unbind has cleared it.
        if (listView != null) {
            // Only the rows that currently exist as children of the ListView are visited, so rows
            // outside the visible window receive nothing.
            for (int i = 0; i < listView.getChildCount(); i++) {
                View childView = listView.getChildAt(i);
                if (!(childView instanceof BaseLinearLayout)) {
                    // Rows that are BaseRelativeLayout receive onListVisibilityChanged; every
                    // other row type is skipped.
                    if (childView instanceof BaseRelativeLayout) {
                        BaseRelativeLayout relativeLayout = (BaseRelativeLayout) childView;
                        relativeLayout.onListVisibilityChanged(visible);
                    }
                }
            }
        }
    }

}
