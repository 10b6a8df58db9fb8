/*
 * Shows the orders of a single idol sale on a list screen. onCreate reads the sale id from the
 * "idolSaleId" extra, and createMainFragment hands that id to IdolSaleOrdersFragmentFactory to
 * build the list fragment.
 */
package com.zenvano.fansclub.ui.idol_sales.orders;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class IdolSaleOrdersActivity extends BaseListFragmentActivity {
    /**
     * Zero until onCreate reads the extra; createMainFragment uses whatever value is set at the
     * moment it runs.
     */
    private long saleId;

    public IdolSaleOrdersActivity() {
        super(R.string.activity_idol_sale_orders_title);
    }

    @Override
    public final Fragment createMainFragment() {
        return IdolSaleOrdersFragmentFactory.create(saleId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saleId = getLongExtra("idolSaleId");
        if (0 >= saleId) {
        }
    }
}
