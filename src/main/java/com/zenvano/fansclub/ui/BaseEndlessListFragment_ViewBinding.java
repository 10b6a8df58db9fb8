/*
 * Binds BaseEndlessListFragment's views from the inflated layout after the base binding has set
 * the toolbar. The list view is required, so the lookup fails without it, while the refreshable
 * container and the empty view are optional and stay null when absent.
 */
package com.zenvano.fansclub.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.EndlessListView;
import com.zenvano.android.infra.ui.components.RefreshableLayout;
import com.zenvano.fansclub.R;

public class BaseEndlessListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseEndlessListFragment target;

    public BaseEndlessListFragment_ViewBinding(BaseEndlessListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.containerRefreshable = Utils.findOptionalViewAsType(source, R.id.container_refreshable, "field 'containerRefreshable'", RefreshableLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", EndlessListView.class);
        target.listEmptyView = source.findViewById(android.R.id.empty);
    }
}
