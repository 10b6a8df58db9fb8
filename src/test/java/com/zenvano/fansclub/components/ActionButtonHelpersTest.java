package com.zenvano.fansclub.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.network.RemoteObject;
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
}
