/*
 * Sets BaseListActivity's list, refresh container and empty view from the source view. unbind
 * clears all three and throws if it is called twice.
 */
package com.zenvano.fansclub.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.RefreshableLayout;
import com.zenvano.fansclub.R;

public class BaseListActivity_ViewBinding implements Unbinder {
    private BaseListActivity target;

    public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
        this.target = target;

        target.containerRefreshable = Utils.findOptionalViewAsType(source, R.id.container_refreshable,
                "field 'containerRefreshable'", RefreshableLayout.class);
        // Only listView is required, so a layout without list_view makes binding throw.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        // This is a plain findViewById with no type check. It returns null when the layout has no
        // empty view, which onCreate tolerates.
        target.listEmptyView = source.findViewById(android.R.id.empty);
    }

    @Override
    public void unbind() {
        BaseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerRefreshable = null;
        target.listView = null;
        target.listEmptyView = null;
    }
}
