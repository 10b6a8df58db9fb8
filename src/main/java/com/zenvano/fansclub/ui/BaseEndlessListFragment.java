/*
 * Shows remote items in an endless list view with pull-to-refresh, as a base class for fragments.
 * Subclasses supply the adapter, the event key and refreshData; the list view's data loader calls
 * refreshData for every page. Bus events keyed getEventKey() plus "#load_more" or "#refresh"
 * append to or replace the shared items list that backs the adapter. Loading starts with the view
 * unless the "loadItemsInitially" argument is false, and refId is kept across state saves.
 */
package com.zenvano.fansclub.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;

import com.zenvano.android.infra.events.ApiFinishEvent;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.events.RefreshStartEvent;
import com.zenvano.android.infra.events.RefreshTimeoutEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.EndlessListView;
import com.zenvano.android.infra.ui.components.RefreshableLayout;
import com.zenvano.fansclub.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseEndlessListFragment extends BaseFragment {

    @BindView(android.R.id.empty) protected View listEmptyView;
    @BindView(R.id.list_view) protected EndlessListView listView;
    @BindView(R.id.container_refreshable) protected RefreshableLayout containerRefreshable;
    /**
     * Read from "loadItemsInitially", which counts as true when the key or the whole arguments
     * Bundle is missing.
     */
    protected boolean autoLoad;
    protected ArrayAdapter adapter;
    /**
     * Backing list shared with the adapter; it is only changed in place so the adapter keeps
     * seeing current items.
     */
    protected final List<RemoteObject> items = new ArrayList<>();
    protected long refId;

    /**
     * Null until onCreateView has built the adapter.
     */
    public final ArrayAdapter getAdapter() {
        return adapter;
    }

    public abstract String getEventKey();

    public abstract void refreshData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        autoLoad = getBooleanArgument("loadItemsInitially");

        // Page 1 drops old items first; every page, including later ones, is requested through
        // refreshData.
        listView.setDataLoader((page) -> {
            if (page == 1) items.clear();
            refreshData();
        });

        if (listEmptyView != null) listView.setEmptyView(listEmptyView);

        // The adapter gets the same items list, so additions in the handlers appear once it is
        // notified.
        adapter = createAdapter(getContext(), items);
        listView.setAdapter(adapter);
        // Restores refId from the same "listRefId" key that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            refId = savedInstanceState.getLong("listRefId", 0);
        }

        return view;
    }

    public abstract ArrayAdapter createAdapter(Context context, List<RemoteObject> items);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With autoLoad false the list stays empty until something else calls reload.
        if (autoLoad) {
            listView.reload();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // listView is null before views are bound. Only rows that are BaseRelativeLayout and not
        // BaseLinearLayout are told of the change; other rows are skipped.
        super.setUserVisibleHint(isVisibleToUser);
        if (listView != null) {
            for (int i = 0; i < listView.getChildCount(); i++) {
                View child = listView.getChildAt(i);
                if (!(child instanceof BaseLinearLayout)
                        && child instanceof BaseRelativeLayout) {
                    ((BaseRelativeLayout) child).onListVisibilityChanged(isVisibleToUser);
                }
            }
        }
    }

    @Subscribe
    public void onLoadMoreFinish(ApiFinishEvent event) {
        if (!event.isFor(this, getEventKey() + "#load_more")) return;

        // Only load-more completions for this fragment's key end the loading state.
        listView.finishLoading();
    }

    @Subscribe
    public void onLoadMoreSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, getEventKey() + "#load_more")) return;

        // A null ref id keeps the previous value.
        if (event.getRefId() != null) refId = event.getRefId();
        RemoteObject[] objects = event.getItems();
        items.addAll(Arrays.asList(objects));
        // Reports how many items this page added.
        listView.onPageLoaded(objects.length);
    }

    @Subscribe
    public void onRefreshFinish(ApiFinishEvent event) {
        if (!event.isFor(this, getEventKey() + "#refresh")) return;

        // After a refresh request ends, the list's adapter is notified and the pull indicator
        // stopped if still spinning.
        listView.getArrayAdapter().notifyDataSetChanged();

        if (containerRefreshable != null && containerRefreshable.isRefreshing()) {
            containerRefreshable.stopRefreshing();
        }

    }

    @Subscribe
    public void onRefreshSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, getEventKey() + "#refresh")) return;

        if (event.getRefId() != null) refId = event.getRefId();
        // A refresh replaces the listing: clear, reset paging, then add the new first page.
        items.clear();
        listView.resetPaging();
        RemoteObject[] objects = event.getItems();
        items.addAll(Arrays.asList(objects));
        listView.notifyLoadFinished(objects.length);
    }

    @Subscribe
    public void onRefreshTimeout(RefreshTimeoutEvent event) {
        // Matched by reference, so other layouts' timeouts are ignored.
        if (event.refreshable != containerRefreshable) return;

        if (containerRefreshable != null && containerRefreshable.isRefreshing()) {
            containerRefreshable.stopRefreshing();
        }
    }

    @Subscribe
    public void onRefreshStart(RefreshStartEvent event) {
        if (event.refreshable != containerRefreshable) return;

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreateView reads back.
        outState.putLong("listRefId", refId);
    }

}
