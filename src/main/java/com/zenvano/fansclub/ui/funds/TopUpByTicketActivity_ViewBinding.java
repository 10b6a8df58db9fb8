/*
 * Binds the ticket-total view into TopUpByTicketActivity and clears it again on unbind.
 */
package com.zenvano.fansclub.ui.funds;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListActivity_ViewBinding;

/**
 * Binder that wires the ticket-total text view on top of what the BaseListActivity binder binds.
 */
public class TopUpByTicketActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private TopUpByTicketActivity target;

    public TopUpByTicketActivity_ViewBinding(TopUpByTicketActivity target, View source) {
        // The parent binding runs first so inherited list views are bound before this screen's
        // field.
        super(target, source);
        this.target = target;
        // The field name string is the label used when the view with this id cannot be found.
        target.textTotalTickets = Utils.findRequiredViewAsType(source, R.id.text_total_tickets,
                "field 'textTotalTickets'", TextView.class);
    }

    @Override
    public void unbind() {
        TopUpByTicketActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The parent's views are released before this screen's field, the reverse of the binding
        // order.
        super.unbind();

        target.textTotalTickets = null;
    }
}
