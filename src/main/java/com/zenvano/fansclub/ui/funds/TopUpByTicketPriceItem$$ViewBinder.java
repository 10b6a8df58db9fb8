package com.zenvano.fansclub.ui.funds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout;
import com.zenvano.fansclub.ui.BaseFrameLayout$$ViewBinder;

/**
 * Binder for a price row: binds the three text views and routes clicks on the whole row to the
 * item.
 */
public class TopUpByTicketPriceItem$$ViewBinder<T extends TopUpByTicketPriceItem>
        extends BaseFrameLayout$$ViewBinder {
    private static Unbinder bind(b_2 finder,
                                 TopUpByTicketPriceItem target,
                                 Object source) {
        return new TopUpByTicketPriceItemBinding<>(target, finder, source);
    }

    @Override
    public final Unbinder bind(b_2 finder,
                               BaseFrameLayout target,
                               Object source) {
        return bind(finder, (TopUpByTicketPriceItem) target, source);
    }

    @Override
    public final Unbinder bind(b_2 finder, Object target,
                               Object source) {
        // Every overload funnels into the static bind, so a target of any other type fails the
        // cast.
        return bind(finder, (TopUpByTicketPriceItem) target, source);
    }

    protected static final class TopUpByTicketPriceItemBinding<T extends TopUpByTicketPriceItem>
            extends BaseFrameLayout$$ViewBinder.InnerUnbinder<T> {
        protected TopUpByTicketPriceItemBinding(final T target,
                                                b_2 finder,
                                                Object source) {
            // Parent bindings are set up first so BaseFrameLayout's own views are already bound.
            super(target, finder, source);
            target.textGold = finder.b(source, R.id.text_gold,
                    "field 'textGold'", TextView.class);
            target.textReward = finder.b(source, R.id.text_reward,
                    "field 'textReward'", TextView.class);
            // Each lookup fails with its field label when the layout is missing that id.
            target.textTicketPrice = finder.b(source, R.id.text_ticket_price,
                    "field 'textTicketPrice'", TextView.class);
            // The listener is set on the target itself, not a child view, so any tap on the row
            // starts the confirmation.
            target.setOnClickListener(new butterknife.a.a_2() {
                @Override
                public final void a(View clickedView) {
                    target.onTopUpByTicketClick(clickedView);
                }
            });
        }
    }
}
