package com.zenvano.fansclub.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.di.AnalyticsModule;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActionButtonHelpersTest {

    public static class SomeScreen extends BaseActivity {
        public SomeScreen() {
            super(0, false);
        }
    }

    private StubServer server;
    private ApiResponseEvent lastResponse;

    @Subscribe
    public void onResponse(ApiResponseEvent event) {
        lastResponse = event;
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(true, condition.getAsBoolean());
    }

    /** Sends the request and waits for its answer. */
    private RemoteObject call(SomeScreen screen, String path, Object... keyValues) throws InterruptedException {
        EventBus.getDefault().register(this);
        lastResponse = null;
        screen.apiClient.request(path, keyValues);
        await(() -> lastResponse != null && lastResponse.isFor(path));
        EventBus.getDefault().unregister(this);
        return lastResponse.getData();
    }

    @Test
    public void likeAddAndDeleteShowTheCountTheServerGives() throws Exception {
        SomeScreen screen = Robolectric.buildActivity(SomeScreen.class).setup().get();
        TextView button = new TextView(screen);
        TextView count = new TextView(screen);
        ActionButtonHelpers.LikeButtonHelper helper = new ActionButtonHelpers.LikeButtonHelper(screen, "TWEET", 5);
        helper.bindButton(button, android.R.color.black);
        helper.bindCount(count);
        await(() -> !EventBus.getDefault().isRegistered(helper));
        assertEquals("0", count.getText().toString());

        helper.perform();
        await(() -> !EventBus.getDefault().isRegistered(helper));
        assertEquals("1", count.getText().toString());
        assertEquals(1L, call(screen, "/tweet/get_model_stats", "id", 5L).getLongValue("likeCount"));

        helper.perform();
        await(() -> !EventBus.getDefault().isRegistered(helper));
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void followTogglesTheSignedInUsersFollow() throws Exception {
        SomeScreen signedOut = Robolectric.buildActivity(SomeScreen.class).setup().get();
        for (String phone : new String[] {"13800000011", "13800000012"}) {
            call(signedOut, "/user/register_by_cell_phone", "cellPhone", phone, "password", "secret1",
                    "nickName", "用户" + phone, "gender", "女");
        }
        long other = lastResponse.getData().getLongValue("id");
        call(signedOut, "/user/login_by_cell_phone", "cellPhone", "13800000011", "password", "secret1");
        AnalyticsModule.login("cellPhone", new RemoteObject(lastResponse.getArgs()[0]));
        SomeScreen screen = Robolectric.buildActivity(SomeScreen.class).setup().get();
        TextView button = new TextView(screen);
        FollowButtonHelper helper = new FollowButtonHelper(screen, "USER", other);
        helper.bindButton(button);
        await(() -> !EventBus.getDefault().isRegistered(helper));
        assertEquals("关注", button.getText().toString());

        // the text changes at once, and stays once the server's answer has been read again
        helper.perform();
        assertEquals("已关注", button.getText().toString());
        await(() -> !EventBus.getDefault().isRegistered(helper));
        assertEquals("已关注", button.getText().toString());
        assertEquals(1L, call(screen, "/user/get_stats", "id", other).getLongValue("followerCount"));

        helper.perform();
        await(() -> !EventBus.getDefault().isRegistered(helper));
        assertEquals("关注", button.getText().toString());
        assertEquals(0L, call(screen, "/user/get_stats", "id", other).getLongValue("followerCount"));
    }

    /** Opens the helper's menu and says which of its entries show. */
    private static String openMenu(ActionButtonHelpers.CommentActionHelper helper) {
        helper.perform();
        Dialog menu = ShadowDialog.getLatestDialog();
        StringBuilder shown = new StringBuilder();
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
        SomeScreen signedOut = Robolectric.buildActivity(SomeScreen.class).setup().get();
        call(signedOut, "/user/login_by_cell_phone", "cellPhone", "13800000000", "password", "123456");
        AnalyticsModule.login("cellPhone", new RemoteObject(lastResponse.getArgs()[0]));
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
        ShadowDialog.getLatestDialog().findViewById(R.id.container_report).performClick();
        await(() -> "你已经举报过了".equals(ShadowToast.getTextOfLatestToast()));
        openMenu(tweet);
        ShadowDialog.getLatestDialog().findViewById(R.id.container_comment).performClick();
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
        await(clipboard::hasPrimaryClip);
        assertEquals("谢谢大家的支持，巡演见！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
