/*
 * Opens the supplies screen and reads the titles its list shows under the default status filter.
 * It then picks the ended filter and the all filter in the status dialog and reads the titles
 * again. Because titles are taken in child order, each expected list fixes both which supplies
 * appear and their order.
 */
package com.zenvano.fansclub.ui.supplies;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.settle;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SuppliesTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Only SupplyItem children are counted, so any other child of the recycler view is left out of
     * the titles.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof SupplyItem) {
                titles.add(((TextView) list.getChildAt(i).findViewById(R.id.text_title)).getText().toString());
            }
        }
        return titles;
    }

    /**
     * status is the view id of a choice inside the filter dialog, such as R.id.btn_status_ended.
     */
    private static void choose(SuppliesActivity supplies, int status) throws InterruptedException {
        supplies.findViewById(R.id.container_filter_status).performClick();
        // the bound clicks are taken again once the main looper has run
        settle();
        // The latest dialog is the one the filter click just opened, so the choice is clicked in
        // the right dialog.
        ShadowDialog.getLatestDialog().findViewById(status).performClick();
    }

    @Test
    public void eachStatusFilterListsOnlyTheSuppliesOfItsStatus() throws Exception {
        SuppliesActivity supplies = Robolectric.buildActivity(SuppliesActivity.class).setup().get();
        RecyclerView list = supplies.findViewById(R.id.recycler_view);
        // the filter starts on active: the cap ends in 2100, the badges ended in 2023
        await(() -> titles(list).equals(Arrays.asList("星光少年同款帽子")));
        choose(supplies, R.id.btn_status_ended);
        await(() -> titles(list).equals(Arrays.asList("月光少女纪念徽章")));
        choose(supplies, R.id.btn_status_all);
        // With all statuses both supplies appear, the ended badges first, so the order of the list
        // is checked as well.
        await(() -> titles(list).equals(Arrays.asList("月光少女纪念徽章", "星光少年同款帽子")));
    }
}
