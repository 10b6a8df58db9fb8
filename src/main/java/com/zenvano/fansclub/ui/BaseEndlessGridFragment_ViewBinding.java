/*
 * Binds BaseEndlessGridFragment's views from the inflated layout after the base binding has set
 * the toolbar. The grid view is required, so the lookup fails without it, while the refreshable
 * container and the empty view are optional and stay null when absent.
 */
package com.zenvano.fansclub.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.RefreshableLayoutForGridView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.EndlessGridView;

public class BaseEndlessGridFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseEndlessGridFragment target;

    public BaseEndlessGridFragment_ViewBinding(BaseEndlessGridFragment target, View source) {
        super(target, source);
        this.target = target;

        target.containerRefreshable = Utils.findOptionalViewAsType(source, R.id.container_refreshable, "field 'containerRefreshable'", RefreshableLayoutForGridView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", EndlessGridView.class);
        target.gridEmptyView = source.findViewById(android.R.id.empty);
    }
}
