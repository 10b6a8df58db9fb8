/*
 * Exercises three screens reached from my profile (certification, feedback and the fans column),
 * each test with a StandInServer from @Rule and a profile built after signing in. A tap on a
 * profile row or menu item starts a screen's intent, and opened() builds that screen from it.
 * Results are checked on screen (field error, toast, switch state) and in the server's store, read
 * by model name through stored(). Each refused case runs before the valid one, so the store is
 * expected to be empty at that point.
 */
package com.zenvano.fansclub.ui.other;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.settle;
import static com.zenvano.fansclub.StandInServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.profile.MyProfileActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The requests of my profile's rows and menu against the stand-in server: certification,
 * feedback and the fans column.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();
    /**
     * openMyProfile builds this again before each test, after signing in.
     */
    private MyProfileActivity profile;

    @Before
    public void openMyProfile() throws Exception {
        signIn("13800000000", "123456");
        profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
    }

    /** The screen that my profile opened last. */
    private <T extends Activity> T opened(Class<T> screen) {
        // This takes the profile's next started intent, and the fans-column test calls it twice,
        // so each tap must start exactly one screen.
        return Robolectric.buildActivity(screen, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    /**
     * Items of one model are keyed by a long id. The tests take the first value because only one
     * item is expected.
     */
    private Map<Long, JsonObject> stored(String model) {
        return server.stub.getStore().items(model);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aCertifyRequestIsStoredAndOneWithoutAContactNumberIsRefused() throws Exception {
        profile.findViewById(R.id.setting_item_certify).performClick();
        CertifyActivity certify = opened(CertifyActivity.class);
        type(certify, R.id.edit_certify_type, "官方后援会");
        type(certify, R.id.edit_contact_method, "微信");
        certify.findViewById(R.id.btn_send).performClick();
        // A missing contact number is refused on the form, with an error set on its field.
        assertEquals("不能为空", ((TextView) certify.findViewById(R.id.edit_contact_number)).getError());
        // Settling before the store is read means any request sent anyway would already have
        // arrived.
        settle();
        assertTrue(stored("certify").isEmpty());

        type(certify, R.id.edit_contact_number, "fans_wx");
        certify.findViewById(R.id.btn_send).performClick();
        await(() -> "认证申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject request = stored("certify").values().iterator().next();
        // The request belongs to user 1, the account of the number signed in above.
        assertEquals(1, request.get("userId").getAsLong());
        // The three fields are joined into one string so a single assertion checks them all.
        assertEquals("官方后援会 微信 fans_wx", request.get("certify_type").getAsString() + " "
                + request.get("contact_method").getAsString() + " " + request.get("contact_number").getAsString());
    }

    @Test
    public void aFeedbackFromTheMenuIsStoredAndAnEmptyOneIsRefused() throws Exception {
        ((Toolbar) profile.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_feedback, 0);
        // This screen is opened through the toolbar menu rather than a row.
        FeedbackActivity feedback = opened(FeedbackActivity.class);
        Menu menu = ((Toolbar) feedback.findViewById(R.id.toolbar)).getMenu();
        // Submitting empty content shows a toast instead of sending.
        menu.performIdentifierAction(R.id.action_submit, 0);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(stored("feedback").isEmpty());

        type(feedback, R.id.edit_content, "希望增加夜间模式");
        menu.performIdentifierAction(R.id.action_submit, 0);
        await(() -> "感谢你的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("希望增加夜间模式", stored("feedback").values().iterator().next().get("content").getAsString());
    }

    @Test
    public void theVideoColumnIsStoredAndTheArticleSwitchRevertsItself() throws Exception {
        // The article switch is tapped first and should turn itself back off, with a toast.
        profile.findViewById(R.id.setting_item_open_fans_column).performClick();
        OpenFansColumnActivity column = opened(OpenFansColumnActivity.class);
        Switch article = column.findViewById(R.id.switch_open_article);
        article.performClick();
        assertEquals("文章专栏仅限邀请开通", ShadowToast.getTextOfLatestToast());
        assertFalse(article.isChecked());
        column.findViewById(R.id.switch_open_video).performClick();

        // Reopening from the profile builds a new screen, which must read the video switch state
        // from the server.
        profile.findViewById(R.id.setting_item_open_fans_column).performClick();
        OpenFansColumnActivity reopened = opened(OpenFansColumnActivity.class);
        // The test waits because the switch state arrives with the fetched column. The article
        // switch stays off because nothing was stored for it.
        await(() -> ((Switch) reopened.findViewById(R.id.switch_open_video)).isChecked());
        assertFalse(((Switch) reopened.findViewById(R.id.switch_open_article)).isChecked());
    }
}
