/*
 * Binds a ticket price row's three text views and its click handling, and undoes all of it on
 * unbind. Binding runs the parent first, then the views, then the listener. Unbind clears the
 * target reference first, calls the parent, then nulls the views and removes the listener.
 */
package com.zenvano.fansclub.ui.funds;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

/**
 * Binder for a price row: binds the three text views and routes clicks on the whole row to the
 * item.
 */
public class TopUpByTicketPriceItem_ViewBinding extends BaseFrameLayout_ViewBinding {
    private TopUpByTicketPriceItem target;

    public TopUpByTicketPriceItem_ViewBinding(final TopUpByTicketPriceItem target, View source) {
        // Parent bindings are set up first so BaseFrameLayout's own views are already bound.
        super(target, source);
        this.target = target;
        target.textGold = Utils.findRequiredViewAsType(source, R.id.text_gold,
                "field 'textGold'", TextView.class);
        target.textReward = Utils.findRequiredViewAsType(source, R.id.text_reward,
                "field 'textReward'", TextView.class);
        // Each lookup fails with its field label when the layout is missing that id.
        target.textTicketPrice = Utils.findRequiredViewAsType(source, R.id.text_ticket_price,
                "field 'textTicketPrice'", TextView.class);
        // The listener is set on the target itself, not a child view, so any tap on the row
        // starts the confirmation.
        target.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onTopUpByTicketClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TopUpByTicketPriceItem target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        super.unbind();

        target.textGold = null;
        target.textReward = null;
        target.textTicketPrice = null;
        // Without this, taps after unbind would still reach onTopUpByTicketClick.
        target.setOnClickListener(null);
    }
}
