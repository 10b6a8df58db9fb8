/*
 * Hosts the shared list fragment, pointed at the sale list request, and adds a create action to
 * the options menu.
 */
package com.zenvano.fansclub.ui.idol_sales;

import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;
import com.zenvano.fansclub.ui.crowdfundings.ItemListFragment;
import com.zenvano.fansclub.utils.ActivityNavigator;

/**
 * The idol sales (group buys), newest first; the menu starts a new one.
 */
public class IdolSalesActivity extends BaseListFragmentActivity {

    public IdolSalesActivity() {
        super(R.string.activity_idol_sales_title);
    }

    @Override
    public Fragment createMainFragment() {
        // The list class comes from the crowdfundings package and is reused here; each row is
        // built as an IdolSaleItem.
        return ItemListFragment.create("/idol_sale/get_list", IdolSaleItem.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base menu goes in first, then this screen's items; returning true makes the menu
        // show.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_idol_sales, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the create action is handled here; every other item keeps the base behaviour.
        if (item.getItemId() != R.id.action_create_new) {
            return super.onOptionsItemSelected(item);
        }
        ActivityNavigator.start(this, IdolSaleCreateActivity.class);
        return true;
    }
}
