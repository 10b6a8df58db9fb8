/*
 * Binds the quoted-item container of a BaseQuoteItem row on top of what the superclass binding
 * sets, and clears it again on unbind before handing back to the superclass.
 */
package com.zenvano.fansclub.ui.messages;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock_ViewBinding;

public class BaseQuoteItem_ViewBinding extends BaseItemBlock_ViewBinding {
    private BaseQuoteItem target;

    public BaseQuoteItem_ViewBinding(BaseQuoteItem target, View source) {
        super(target, source);
        this.target = target;

        target.containerQuotedItem = Utils.findRequiredViewAsType(source, R.id.container_quoted_item, "field 'containerQuotedItem'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        BaseQuoteItem target = this.target;
        // Unbind may run only once: the target is nulled before the fields are cleared, so a
        // second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerQuotedItem = null;
        super.unbind();
    }
}
