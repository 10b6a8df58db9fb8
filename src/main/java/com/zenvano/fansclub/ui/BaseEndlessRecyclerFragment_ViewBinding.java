/*
 * Binds BaseEndlessRecyclerFragment's views from the inflated layout after the base binding has
 * set the toolbar. The recycler view is required, so the lookup fails without it, while the
 * refreshable container and the empty view are optional and are left null when the layout lacks
 * them.
 */
package com.zenvano.fansclub.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.EndlessRecyclerView;
import com.zenvano.android.infra.ui.components.RefreshableLayoutForRecyclerView;
import com.zenvano.fansclub.R;

public class BaseEndlessRecyclerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseEndlessRecyclerFragment target;

    public BaseEndlessRecyclerFragment_ViewBinding(BaseEndlessRecyclerFragment target, View source) {
        super(target, source);
        this.target = target;

        target.containerRefreshable = Utils.findOptionalViewAsType(source, R.id.container_refreshable, "field 'containerRefreshable'", RefreshableLayoutForRecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EndlessRecyclerView.class);
        target.emptyView = source.findViewById(android.R.id.empty);
	}
}
