/*
 * A static helper with a private constructor, never instantiated, that builds the order list for
 * one sale.
 */
package com.zenvano.fansclub.ui.idol_sales.orders;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.ui.crowdfundings.ItemListFragment;

/**
 * The orders placed for one idol sale, newest first; the server shows them to the sale's owner.
 */
public final class IdolSaleOrdersFragmentFactory {

    private IdolSaleOrdersFragmentFactory() {
    }

    public static Fragment create(long saleId) {
        // The sale id goes out as idolSaleId, and each row is an IdolSaleOrderItem.
        return ItemListFragment.create("/order/get_list_by_idol_sale", IdolSaleOrderItem.class, "idolSaleId", saleId);
    }
}
