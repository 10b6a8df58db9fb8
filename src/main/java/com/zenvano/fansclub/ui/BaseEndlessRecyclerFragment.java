/*
 * Shows remote items in an endless RecyclerView with pull-to-refresh, as a base class for
 * fragments. Subclasses supply the item adapter, the event key, refreshData and loadData(page).
 * The view's data loader requests each page, and bus events keyed getEventKey() plus "#load_more"
 * or "#refresh" append to or replace the shared items list, after transformItems has been applied.
 * Result counts go to the view together with getPageSize. An optional Spruce intro animation is
 * prepared after first-page results and started on the next layout pass, and refId is kept across
 * state saves.
 */
package com.zenvano.fansclub.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenvano.android.infra.events.ApiFinishEvent;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.events.RefreshStartEvent;
import com.zenvano.android.infra.events.RefreshTimeoutEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.EndlessRecyclerView;
import com.zenvano.android.infra.ui.components.RefreshableLayoutForRecyclerView;
import com.willowtreeapps.spruce.Spruce;
import com.willowtreeapps.spruce.sort.LinearSort;
import com.zenvano.fansclub.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseEndlessRecyclerFragment extends BaseFragment {

    @BindView(android.R.id.empty) protected View emptyView;
    @BindView(R.id.recycler_view) protected EndlessRecyclerView recyclerView;
    @BindView(R.id.container_refreshable) protected RefreshableLayoutForRecyclerView containerRefreshable;
    /**
     * Read from "loadItemsInitially"; true when the key or the arguments are missing.
     */
    protected boolean autoLoad;
    protected RecyclerView.Adapter adapter;
    /**
     * Passed to setAdapter together with the item adapter and the footer adapter.
     */
    protected RecyclerView.Adapter progressAdapter;
    protected RecyclerView.Adapter footerAdapter;
    /**
     * Backing list shared with the item adapter; it is only changed in place, never reassigned.
     */
    protected final List<RemoteObject> items = new ArrayList<>();
    /**
     * Last non-null ref id from a response, saved under "listRefId".
     */
    protected long refId;

    /**
     * Pending intro animation: startIntroAnimation sets it and the layout manager from
     * createLayoutManager starts it once, then clears it.
     */
    private Spruce.SpruceBuilder spruceBuilder;

    public final int getItemCount() {
        return items.size();
    }

    protected final void hideDivider() {
        recyclerView.setDivider(null);
    }

    protected final void showDivider() {
        recyclerView.setDivider(ContextCompat.getDrawable(getContext(), com.zenvano.fansclub.R.drawable.divider_list_8dp_background));
    }

    /**
     * Sent to the recycler view with each result count; override for a different page size.
     */
    public int getPageSize() {
        return 20;
    }

    /**
     * This manager is the only code shown that starts spruceBuilder, so a subclass override drops
     * the intro unless it does the same.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext()) {
            @Override
            public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                // start the pending intro animation once the children are laid out
                if (spruceBuilder != null) {
                    spruceBuilder.start();
                    // Cleared so that later layout passes don't replay the animation.
                    spruceBuilder = null;
                }
            }
        };
    }

    /**
     * Return true to animate rows in after each refresh and after first-page load-more results.
     */
    protected boolean shouldAnimateIntro() {
        return false;
    }

    public abstract RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items);

    public abstract String getEventKey();

    public abstract void refreshData();

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        autoLoad = getBooleanArgument("loadItemsInitially");

        // With nested scrolling off, the RecyclerView does not pass nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setDataLoader((page) -> {
            if (page == 1) {
                items.clear();
                // notify the adapter's observers that the data was cleared
                recyclerView.getAdapter().notifyDataSetChanged();
            }
            // Every page, including page 1, is requested through loadData with its number.
            loadData(page);
        });

        if (emptyView != null) recyclerView.setEmptyView(emptyView);
        recyclerView.setLayoutManager(createLayoutManager());
        // Default divider is the 1px drawable; hideDivider and showDivider replace it later.
        recyclerView.setDivider(ContextCompat.getDrawable(getContext(), com.zenvano.fansclub.R.drawable.divider_list_1px));

        adapter = createAdapter(getContext(), items);
        progressAdapter = createProgressAdapter(getContext());
        footerAdapter = new EndlessRecyclerView.ViewListAdapter(getContext());
        // The item adapter reads the shared items list; the progress and footer adapters are
        // passed alongside it.
        recyclerView.setAdapter(adapter, progressAdapter, footerAdapter);
        if (savedInstanceState != null) {
            refId = savedInstanceState.getLong("listRefId", 0);
        }

        return view;
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (autoLoad) {
            recyclerView.reload();
        }
    }

    public abstract void loadData(int page);

    /**
     * Hook applied to every load-more and refresh result before it is stored; by default it
     * returns the same array.
     */
    public RemoteObject[] transformItems(RemoteObject[] items) {
        return items;
    }

    public RecyclerView.Adapter createProgressAdapter(Context context) {
        return new EndlessRecyclerView.ViewListAdapter(context);
    }

    @Override public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (recyclerView != null) {
            // Only rows that are BaseRelativeLayout and not BaseLinearLayout hear about the
            // visibility change; recyclerView is null before binding.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (!(child instanceof BaseLinearLayout)
                        && child instanceof BaseRelativeLayout) {
                    ((BaseRelativeLayout) child).onListVisibilityChanged(isVisibleToUser);
                }
            }
        }
    }

    public final void setGridSpacing(int spacing) {
        recyclerView.setGridSpacing(spacing);
    }

    @Subscribe
    public void onLoadMoreFinish(ApiFinishEvent event) {
        if (!event.isFor(this, getEventKey() + "#load_more")) return;

        recyclerView.finishLoading();
    }

    @Subscribe
    public void onLoadMoreSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, getEventKey() + "#load_more")) return;

        // A null ref id keeps the previous value.
        if (event.getRefId() != null) refId = event.getRefId();
        RemoteObject[] objects = transformItems(event.getItems());
        items.addAll(Arrays.asList(objects));
        // This page's count and the page size both go to the view.
        recyclerView.onPageLoaded(objects.length, getPageSize());

        if (shouldAnimateIntro()
                && recyclerView.getCurrentPage() == 1) {
            startIntroAnimation();
        }
    }

    // Prepares a Spruce animation that is started on the next layout pass
    private void startIntroAnimation() {
        // Each row grows from 10% to full size and slides in from one view-width to the left, both
        // over 800 ms.
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(recyclerView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.1f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.1f, 1f)
        ).setDuration(800);

        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(recyclerView, "translationX", -recyclerView.getWidth(), 0).setDuration(800);

        Spruce.SpruceBuilder builder = new Spruce.SpruceBuilder(recyclerView);
        // Rows start top to bottom, 100 ms apart; for example, the fifth row starts about 400 ms
        // after the first.
        builder.sortWith(new LinearSort(100L, false, LinearSort.Direction.TOP_TO_BOTTOM));
        builder.animateWith(scaleAnim, slideAnim);
        // Not started here: the layout manager starts it after the new rows are laid out, when
        // they exist to animate.
        spruceBuilder = builder;
    }

    @Subscribe
    public void onRefreshFinish(ApiFinishEvent event) {
        if (!event.isFor(this, getEventKey() + "#refresh")) return;

        recyclerView.refreshEmptyView();

        // The container is optional; the pull indicator stops only if it is still showing.
        if (containerRefreshable != null && containerRefreshable.isRefreshing()) {
            containerRefreshable.stopRefreshing();
        }
    }

    @Subscribe
    public void onRefreshSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, getEventKey() + "#refresh")) return;

        if (event.getRefId() != null) refId = event.getRefId();
        // A refresh replaces the listing: clear, reset the view, then add the transformed first
        // page.
        items.clear();
        recyclerView.reset();
        RemoteObject[] objects = transformItems(event.getItems());
        items.addAll(Arrays.asList(objects));
        recyclerView.onDataLoaded(objects.length, getPageSize());

        // Unlike load-more, a refresh animates whenever the intro is enabled, regardless of page.
        if (shouldAnimateIntro()) startIntroAnimation();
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

        // A pull on this fragment's container starts a new request through the subclass.
        refreshData();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreateView reads back.
        outState.putLong("listRefId", refId);
    }

}
