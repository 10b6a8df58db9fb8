package com.zenvano.fansclub.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShareLoginHelperTest {

    public static class LoginScreen extends BaseActivity {
        public LoginScreen() {
            super(0, false);
        }
    }

    private StubServer server;
    private ApiResponseEvent login;

    @Subscribe
    public void onResponse(ApiResponseEvent event) {
        if (event.isFor("/user/login_by_oauth")) {
            login = event;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void weiboLoginAnswersTheUserAndTheLoginMethod() throws Exception {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        new ShareLoginHelper(screen).login(ShareSDK.getPlatform(SinaWeibo.NAME));
        for (int i = 0; i < 500 && login == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull(login);
        RemoteObject user = new RemoteObject(login.getArgs()[0]);
        // the stand-in Weibo account of the string resource sharesdk_sinaweibo
        assertEquals("微博星迷", user.getString("nickName"));
        assertEquals("weibo-1001", user.getString("weibo"));
        assertNotNull(user.getString("token"));
        assertEquals("weibo", login.getArgs()[1]);
    }
}
