/*
 * Extends the BaseFragment binding with BaseListFragment's list, refresh container and empty view.
 * unbind clears those three fields and then lets the parent clear its own.
 */
package com.zenvano.fansclub.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.RefreshableLayout;
import com.zenvano.fansclub.R;

public class BaseListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseListFragment target;

    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.containerRefreshable = Utils.findOptionalViewAsType(source, R.id.container_refreshable,
                "field 'containerRefreshable'", RefreshableLayout.class);
        // listView is required, so binding throws without list_view, whereas container_refreshable
        // above is null when missing.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        // This is a plain findViewById, so the result is null when the layout has no empty view,
        // and onCreateView then skips setEmptyView.
        target.listEmptyView = source.findViewById(android.R.id.empty);
    }

    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerRefreshable = null;
        // Once unbind runs, listView is null, which is the case setUserVisibleHint checks for
        // before iterating rows.
        target.listView = null;
        target.listEmptyView = null;

        super.unbind();
    }
}
