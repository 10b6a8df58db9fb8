/*
 * Opens CrowdfundingEditActivity for crowdfunding 20001 against StandInServer and checks the tag
 * selection and saving. Each test first waits for the title field to fill, which shows the
 * crowdfunding has loaded. It then sends the follow and the following-tags request through call on
 * the form. The following-tags answer therefore arrives after the crowdfunding, which is the order
 * the first test pins down.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.call;
import static com.zenvano.fansclub.StandInServer.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class CrowdfundingEditActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void tagsThatArriveAfterTheCrowdfundingShowItsTagsSelected() throws Exception {
        // the user follows no idol tag yet, so the form's first tag list is empty
        signIn("13800000000", "123456");
        CrowdfundingEditActivity form = Robolectric.buildActivity(CrowdfundingEditActivity.class,
                new Intent().putExtra("crowdfundingId", 20001L)).setup().get();
        // A filled title means the crowdfunding's details have been bound.
        await(() -> form.editTitle.getText().length() > 0);

        // crowdfunding 20001 has idol tag 10001, whose tag arrives after it
        call(form, "/idol_tag_follow/add", "idolTagId", 10001L);
        // The fresh list of followed tags must now come back with 10001 marked, because the
        // crowdfunding named it.
        call(form, "/idol_tag/get_following_idol_tags");
        assertArrayEquals(new long[] {10001L}, form.containerIdolTags.getSelectedIdolTagIds());
    }

    @Test
    public void savingWithoutNewPicturesUpdatesTheCrowdfunding() throws Exception {
        // the owner of crowdfunding 20001 follows its idol tag, so the form keeps it selected
        signIn("13800002001", "123456");
        CrowdfundingEditActivity form = Robolectric.buildActivity(CrowdfundingEditActivity.class,
                new Intent().putExtra("crowdfundingId", 20001L)).setup().get();
        await(() -> form.editTitle.getText().length() > 0);
        // Same follow-then-fetch order as the first test, so the form has the tag selected before
        // saving.
        call(form, "/idol_tag_follow/add", "idolTagId", 10001L);
        call(form, "/idol_tag/get_following_idol_tags");

        form.editTitle.setText("星光少年生日应援大屏二期");
        // RoboMenuItem carries only the id, and the handler is called directly without a menu.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        await(() -> form.isFinishing());
        // Reads the server's store directly, so the check does not depend on another API call.
        assertEquals("星光少年生日应援大屏二期",
                server.stub.getStore().items("crowdfunding").get(20001L).get("title").getAsString());
    }
}
