/*
 * Shows remote items in an endless grid with pull-to-refresh, as a base class for fragments.
 * Subclasses supply the adapter, the event key and the loadData/refreshData requests. Results
 * arrive as bus events keyed getEventKey() plus "#load_more" or "#refresh", and the handlers
 * append to or replace the shared items list the adapter was built on. The grid's data loader
 * drives paging, a pull on the refreshable container calls refreshData, and refId is taken from
 * responses and kept across state saves.
 */
package com.zenvano.fansclub.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import butterknife.BindView;

import com.zenvano.android.infra.events.ApiFinishEvent;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.events.RefreshStartEvent;
import com.zenvano.android.infra.events.RefreshTimeoutEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.RefreshableLayoutForGridView;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.EndlessGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseEndlessGridFragment extends BaseFragment {

    @BindView(android.R.id.empty) protected View gridEmptyView;
    @BindView(R.id.grid_view) protected EndlessGridView gridView;
    @BindView(R.id.container_refreshable) protected RefreshableLayoutForGridView containerRefreshable;
    protected ArrayAdapter adapter;
    /**
     * Backing list handed to createAdapter; it is only changed in place, never reassigned, so the
     * adapter always reads the current items.
     */
    protected final List<RemoteObject> items = new ArrayList<>();
    /**
     * Last non-null ref id from a load-more or refresh response, saved under "listRefId".
     */
    protected long refId;

    public abstract String getEventKey();

    public abstract void loadData();

    public abstract void refreshData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The grid calls this with a page number; page 1 starts a fresh listing, so old items are
        // dropped before loadData, while later pages keep them for the response to append to.
        gridView.setDataLoader(page -> {
            if (page == 1) items.clear();
            loadData();
        });

        if (gridEmptyView != null) {
            gridView.setEmptyView(gridEmptyView);
        }

        adapter = createAdapter(getContext(), items);
        gridView.setNumColumns(GridView.AUTO_FIT);
        // With AUTO_FIT and STRETCH_COLUMN_WIDTH, a 360dp-wide grid fits two 150dp columns, and
        // each is widened to about 180dp to fill the leftover space.
        gridView.setColumnWidth(ViewUtils.dpToPx(getContext(), 150.0F));
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setAdapter(adapter);


        // On restore, refId is taken from the state bundle, falling back to 0 if the key is
        // absent. The key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            refId = savedInstanceState.getLong("listRefId", 0);
        }

        return view;
    }

    public abstract ArrayAdapter createAdapter(Context context, List<RemoteObject> items);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Final, so every subclass gets this first refresh, which runs once the adapter is set.
        gridView.refresh();
    }

    @Subscribe
    public void onLoadMoreFinish(ApiFinishEvent event) {
        // Only completions for this fragment's load-more key count; other requests on the bus are
        // ignored.
        if (!event.isFor(this, getEventKey() + "#load_more")) return;

        gridView.stopLoading();
    }

    @Subscribe
    public void onLoadMoreSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, getEventKey() + "#load_more")) return;

        // A response without a ref id leaves the previous value.
        if (event.getRefId() != null) refId = event.getRefId();
        RemoteObject[] objects = event.getItems();
        items.addAll(Arrays.asList(objects));
        gridView.onPageLoaded(objects.length);
    }

    @Subscribe
    public void onRefreshFinish(ApiFinishEvent event) {
        if (!event.isFor(this, getEventKey() + "#refresh")) return;

        // The grid's adapter is notified after the request, then the pull indicator is stopped if
        // still showing; the container is optional and may be null.
        gridView.getArrayAdapter().notifyDataSetChanged();

        if (containerRefreshable != null && containerRefreshable.isRefreshing()) {
            containerRefreshable.stopRefreshing();
        }
    }

    @Subscribe
    public void onRefreshSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, getEventKey() + "#refresh")) return;

        if (event.getRefId() != null) refId = event.getRefId();
        // A refresh replaces the listing: clear, reset the grid's paging, then add the new first
        // page.
        items.clear();
        gridView.reset();
        RemoteObject[] objects = event.getItems();
        items.addAll(Arrays.asList(objects));
        gridView.onLoadComplete(objects.length);
    }

    @Subscribe
    public void onRefreshTimeout(RefreshTimeoutEvent event) {
        // Matched by reference, so timeouts from another refreshable layout are ignored.
        if (event.refreshable != containerRefreshable) return;

        if (containerRefreshable != null && containerRefreshable.isRefreshing()) {
            containerRefreshable.stopRefreshing();
        }
    }

    @Subscribe
    public void onRefreshStart(RefreshStartEvent event) {
        if (event.refreshable != containerRefreshable) return;

        refreshData();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreateView reads back.
        outState.putLong("listRefId", refId);
    }

}
