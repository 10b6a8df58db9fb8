package com.zenvano.fansclub.ui.funds;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListActivity;
import com.zenvano.fansclub.ui.BaseListActivity$$ViewBinder;

/**
 * Binder that wires the ticket-total text view on top of what the BaseListActivity binder binds.
 */
public class TopUpByTicketActivity$$ViewBinder<T extends TopUpByTicketActivity>
        extends BaseListActivity$$ViewBinder {
    private static Unbinder bind(b_2 finder,
                                 TopUpByTicketActivity target,
                                 Object source) {
        return new TopUpByTicketActivityBinding<>(target, finder, source);
    }

    @Override
    public final Unbinder bind(b_2 finder,
                               BaseListActivity target,
                               Object source) {
        // Both public overloads cast and delegate to the single static bind, so the target must be
        // a TopUpByTicketActivity.
        return bind(finder, (TopUpByTicketActivity) target, source);
    }

    @Override
    public final Unbinder bind(b_2 finder, Object target,
                               Object source) {
        return bind(finder, (TopUpByTicketActivity) target, source);
    }

    protected static final class TopUpByTicketActivityBinding<T extends TopUpByTicketActivity>
            extends BaseListActivity$$ViewBinder.InnerUnbinder<T> {
        protected TopUpByTicketActivityBinding(T target,
                                               b_2 finder,
                                               Object source) {
            // The parent binding runs first so inherited list views are bound before this screen's
            // field.
            super(target, finder, source);
            // The field name string is the label used when the view with this id cannot be found.
            target.textTotalTickets = finder.b(source, R.id.text_total_tickets,
                    "field 'textTotalTickets'", TextView.class);
        }
    }
}
