/*
 * The outer class is only a holder and is never instantiated. Its two list fragments share the row
 * type and differ only in request key.
 */
package com.zenvano.fansclub.ui.idol_sales.orders;

import com.zenvano.fansclub.ui.crowdfundings.ItemListFragment;

/**
 * A user's idol-sale orders, newest first: those still in progress (unpaid, paid, shipped) and
 * those that have ended (finished, canceled).
 */
public final class UserIdolSaleOrdersFragment {

    private UserIdolSaleOrdersFragment() {
    }

    public static class Processing extends ItemListFragment {
        public static Processing create(long userId) {
            Processing fragment = setUp(new Processing(), "/order/get_processing_list_by_user", IdolSaleOrderItem.class);
            // setUp binds the request key and row type first; the user id is then added as a long
            // argument.
            fragment.setLongArgument("userId", userId);
            return fragment;
        }
    }

    public static class Ended extends ItemListFragment {
        public static Ended create(long userId) {
            Ended fragment = setUp(new Ended(), "/order/get_ended_list_by_user", IdolSaleOrderItem.class);
            fragment.setLongArgument("userId", userId);
            return fragment;
        }
    }
}
