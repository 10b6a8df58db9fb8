/*
 * Follows a campaign from the home screen's campaigns button to CampaignsActivity, then from its
 * first list row to WebViewActivity. It checks that the page url is built on this test's server
 * address.
 */
package com.zenvano.fansclub.ui.campaigns;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.WebViewActivity;
import com.zenvano.fansclub.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampaignsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void aCampaignRowOfTheHomeTileOpensItsPageInTheWebView() throws Exception {
        signIn("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains what MainActivity started on its own so the next started intent is the one from
        // the campaigns button.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens Main opened by itself
        }
        main.findViewById(R.id.btn_campaigns).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Robolectric records started activities without launching them, so the campaigns screen
        // is built by hand from the recorded intent.
        CampaignsActivity campaigns = Robolectric.buildActivity(CampaignsActivity.class, opened).setup().get();
        ListView list = campaigns.findViewById(R.id.list_view);
        // Rows appear only after the campaign list has arrived from the server.
        await(() -> list.getChildCount() > 0);

        list.getChildAt(0).performClick();

        Intent page = shadowOf(campaigns).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.base() + "/page/campaign_summer", page.getStringExtra("url"));
    }
}
