package com.zenvano.fansclub.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.di.ConfigManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DefaultStartupTaskTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
        ConfigManager.config = null;
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void runLoadsTheConfigThatSplashWaitsFor() throws Exception {
        DefaultStartupTask task = new DefaultStartupTask();
        EventBus.getDefault().register(task);
        task.run();
        for (int i = 0; i < 500 && ConfigManager.config == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        EventBus.getDefault().unregister(task);

        RemoteObject config = ConfigManager.getConfig();
        assertTrue(config.getString("articleNewsUrl").endsWith("/page/article_news"));
        assertTrue(config.getString("termsOfServiceUrl").startsWith("http://127.0.0.1:"));
        assertEquals(0, config.getList("splashAds").length);
    }
}
