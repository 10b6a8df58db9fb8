/*
 * Base fragment that shows server results in a GridView. onCreateView reads the loadItemsInitially
 * argument and attaches the adapter that createAdapter builds over the shared items list;
 * onViewCreated then calls reload if the flag was set. The event handlers refill the list from a
 * matching ApiResponseEvent, reload on this fragment's RefreshStartEvent, and stop the
 * pull-to-refresh spinner on its RefreshTimeoutEvent.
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

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.events.RefreshStartEvent;
import com.zenvano.android.infra.events.RefreshTimeoutEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.ui.components.RefreshableLayout;
import com.zenvano.fansclub.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseGridFragment extends BaseFragment {
    @BindView(R.id.grid_view)
    protected GridView gridView;
    /**
     * The list is handed to createAdapter and onLoadSuccess changes its contents in place, so an
     * adapter built over it sees each replacement once notifyDataSetChanged is called.
     */
    protected final List<RemoteObject> items = new ArrayList<>();
    protected ArrayAdapter<RemoteObject> adapter;
    @BindView(R.id.container_refreshable)
    protected RefreshableLayout containerRefreshable;
    protected boolean shouldLoadInitially;

    protected final void applyVerticalSpacing() {
        // The 7 dp gap is converted to pixels for the current display; applyHorizontalSpacing uses
        // the same value.
        gridView.setVerticalSpacing(ViewUtils.dpToPx(getContext(), 7));
    }

    protected final void applyHorizontalSpacing() {
        gridView.setHorizontalSpacing(ViewUtils.dpToPx(getContext(), 7));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The flag is read here, before the view is returned, so onViewCreated can decide whether
        // to load.
        shouldLoadInitially = getBooleanArgument("loadItemsInitially");

        // gridView is used immediately after super.onCreateView, so the superclass must already
        // have inflated and bound it at this point.
        adapter = createAdapter(getContext(), items);
        gridView.setAdapter(adapter);

        return view;
    }

    public abstract ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (shouldLoadInitially) {
            reload();
        }
    }

    public abstract String getRequestKey();

    public abstract void reload();

    /**
     * The default page size is 20 items; this class never reads it itself.
     */
    public int getPageSize() {
        return 20;
    }

    /**
     * This hook runs on each response array before the array is copied into items; the default
     * returns the array unchanged.
     */
    public RemoteObject[] processItems(RemoteObject[] items) {
        return items;
    }

    @Subscribe
    public void onLoadSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, getRequestKey())) {
            return;
        }

        // Each response replaces the list instead of appending to it. The spinner is stopped
        // afterwards only if the optional refresh container exists and is spinning.
        items.clear();
        RemoteObject[] remoteObjects = processItems(event.getItems());
        items.addAll(Arrays.asList(remoteObjects));
        adapter.notifyDataSetChanged();

        if (containerRefreshable != null && containerRefreshable.isRefreshing()) {
            containerRefreshable.stopRefreshing();
        }
    }

    @Subscribe
    public void onRefreshStart(RefreshStartEvent event) {
        // This is an identity check, so a pull on another screen's RefreshableLayout does not
        // trigger this fragment's reload.
        if (event.refreshable != containerRefreshable) {
            return;
        }

        reload();
    }

    @Subscribe
    public void onRefreshTimeout(RefreshTimeoutEvent event) {
        if (event.refreshable != containerRefreshable) {
            return;
        }

        // containerRefreshable is optional in the binding, so it is null-checked before the
        // spinner is stopped.
        if (containerRefreshable != null && containerRefreshable.isRefreshing()) {
            containerRefreshable.stopRefreshing();
        }
    }
}
