/*
 * Tests the like, follow and more-menu helpers from ActionButtonHelpers on bare TextViews in a
 * SomeScreen, against a fresh StubServer for each test from the rule. A helper's request is
 * awaited by polling until the helper is no longer registered on the default EventBus; the tests
 * take that as the point where its answer has reached the views. Counts are then read again
 * through direct server calls, so the assertions cover both what the views show and what the
 * server stored.
 */
package com.zenvano.fansclub.components;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.call;
import static com.zenvano.fansclub.StandInServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.StandInServer.SomeScreen;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionButtonHelpersTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void likeAddAndDeleteShowTheCountTheServerGives() throws Exception {
        SomeScreen screen = Robolectric.buildActivity(SomeScreen.class).setup().get();
        TextView button = new TextView(screen);
        TextView count = new TextView(screen);
        ActionButtonHelpers.LikeButtonHelper helper = new ActionButtonHelpers.LikeButtonHelper(screen, "TWEET", 5);
        helper.bindButton(button, android.R.color.black);
        helper.bindCount(count);
        // Binding starts a load of the current count, and this wait lets that answer arrive before
        // 0 is asserted.
        await(() -> !EventBus.getDefault().isRegistered(helper));
        assertEquals("0", count.getText().toString());

        // The first perform goes from 0 to 1 and the second from 1 back to 0, so perform toggles
        // on the helper's own state.
        helper.perform();
        await(() -> !EventBus.getDefault().isRegistered(helper));
        assertEquals("1", count.getText().toString());
        // likeCount is read straight from the server for item 5, so the 1 is stored and not only
        // shown.
        assertEquals(1L, call(screen, "/tweet/get_model_stats", "id", 5L).getData().getLongValue("likeCount"));

        helper.perform();
        await(() -> !EventBus.getDefault().isRegistered(helper));
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void followTogglesTheSignedInUsersFollow() throws Exception {
        SomeScreen signedOut = Robolectric.buildActivity(SomeScreen.class).setup().get();
        // Both users are registered while signed out. The loop leaves other holding the id of the
        // second user, whom the first then follows.
        long other = 0;
        for (String phone : new String[] {"13800000011", "13800000012"}) {
            other = call(signedOut, "/user/register_by_cell_phone", "cellPhone", phone, "password", "secret1",
                    "nickName", "用户" + phone, "gender", "女").getData().getLongValue("id");
        }
        signIn("13800000011", "secret1");
        // Built after signIn so the screen carries the session the follow is made as.
        SomeScreen screen = Robolectric.buildActivity(SomeScreen.class).setup().get();
        TextView button = new TextView(screen);
        FollowButtonHelper helper = new FollowButtonHelper(screen, "USER", other);
        helper.bindButton(button);
        await(() -> !EventBus.getDefault().isRegistered(helper));
        assertEquals("关注", button.getText().toString());

        // the text changes at once, and stays once the server's answer has been read again
        helper.perform();
        // Checked before any settle: perform changes the text at once, before the server answers.
        assertEquals("已关注", button.getText().toString());
        await(() -> !EventBus.getDefault().isRegistered(helper));
        assertEquals("已关注", button.getText().toString());
        // The followed user's followerCount goes to 1, and after the second perform back to 0.
        assertEquals(1L, call(screen, "/user/get_stats", "id", other).getData().getLongValue("followerCount"));

        helper.perform();
        await(() -> !EventBus.getDefault().isRegistered(helper));
        assertEquals("关注", button.getText().toString());
        assertEquals(0L, call(screen, "/user/get_stats", "id", other).getData().getLongValue("followerCount"));
    }

    /** Opens the helper's menu and says which of its entries show. */
    private static String openMenu(ActionButtonHelpers.CommentActionHelper helper) {
        helper.perform();
        // getLatestDialog takes the menu that perform just showed, so no other dialog may open in
        // between.
        Dialog menu = ShadowDialog.getLatestDialog();
        StringBuilder shown = new StringBuilder();
        // ids and the label array are parallel, so index i of one names index i of the other and
        // both must change together. Each label is appended with a trailing space that trim
        // removes; with share and report visible, the result is "share report".
        int[] ids = {R.id.container_share, R.id.container_report, R.id.container_comment, R.id.container_copy,
                R.id.container_delete};
        for (int i = 0; i < ids.length; i++) {
            if (menu.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                shown.append(new String[] {"share ", "report ", "comment ", "copy ", "delete "}[i]);
            }
        }
        return shown.toString().trim();
    }

    @Test
    public void theMoreMenuOffersTheEntriesTheBarsSwitchOn() throws Exception {
        signIn("13800000000", "123456");
        SomeScreen screen = Robolectric.buildActivity(SomeScreen.class).setup().get();

        // as TweetPageBottomBar sets it: share, report and comment
        ActionButtonHelpers.CommentActionHelper tweet = new ActionButtonHelpers.CommentActionHelper(screen, "TWEET", 411);
        tweet.shareEnabled = true;
        tweet.reportEnabled = true;
        tweet.commentable = true;
        tweet.bindButton(new TextView(screen), R.color.icon_dark);
        assertEquals("share report comment", openMenu(tweet));
        ShadowDialog.getLatestDialog().findViewById(R.id.container_report).performClick();
        await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // the server takes one report of an item from a user, and says so
        openMenu(tweet);
        // A second report of the same tweet by the same user gives the other toast. await watches
        // the latest toast's text, so the earlier toast cannot end this wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.container_report).performClick();
        await(() -> "你已经举报过了".equals(ShadowToast.getTextOfLatestToast()));
        openMenu(tweet);
        ShadowDialog.getLatestDialog().findViewById(R.id.container_comment).performClick();
        // idle runs the posted fragment transaction so that findFragmentByTag can find the comment
        // input dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, screen.getSupportFragmentManager().findFragmentByTag("commentInputDialogFragment") != null);

        // as WeiboPageBottomBar sets it: share, report and copy, which copies the post's text
        ActionButtonHelpers.CommentActionHelper weibo = new ActionButtonHelpers.CommentActionHelper(screen, "WEIBO", 701);
        weibo.shareEnabled = true;
        weibo.reportEnabled = true;
        weibo.copyEnabled = true;
        weibo.bindButton(new TextView(screen), R.color.icon_dark);
        assertEquals("share report copy", openMenu(weibo));
        ShadowDialog.getLatestDialog().findViewById(R.id.container_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is polled for rather than read at once; the asserted text is what the copy
        // entry stored for item 701.
        await(clipboard::hasPrimaryClip);
        assertEquals("谢谢大家的支持，巡演见！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
