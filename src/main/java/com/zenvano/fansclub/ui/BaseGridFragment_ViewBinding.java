/*
 * Extends the BaseFragment binding so it also sets BaseGridFragment's grid and refresh container
 * from the source view. unbind clears these two fields and then delegates to the parent, which
 * releases the inherited references.
 */
package com.zenvano.fansclub.ui;

import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.RefreshableLayout;
import com.zenvano.fansclub.R;

public class BaseGridFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseGridFragment target;

    public BaseGridFragment_ViewBinding(BaseGridFragment target, View source) {
        super(target, source);
        this.target = target;

        target.containerRefreshable = Utils.findOptionalViewAsType(source, R.id.container_refreshable,
                "field 'containerRefreshable'", RefreshableLayout.class);
        // This lookup is required, so binding throws when grid_view is absent.
        // container_refreshable above may be missing and is then left null.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    }

    @Override
    public void unbind() {
        BaseGridFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerRefreshable = null;
        target.gridView = null;

        super.unbind();
    }
}
