/*
 * Runs DefaultStartupTask against the StubServer and waits for ConfigManager.config to be filled.
 * It then checks that the config's URLs point at the local server and that the splash ad list is
 * empty.
 */
package com.zenvano.fansclub.startup;

import static com.zenvano.fansclub.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.di.ConfigManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultStartupTaskTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() {
        // config is static and shared by every test in the JVM. Clearing it makes await wait for
        // this run's answer rather than end on one left by an earlier test.
        ConfigManager.config = null;
    }

    @Test
    public void runLoadsTheConfigThatSplashWaitsFor() throws Exception {
        DefaultStartupTask task = new DefaultStartupTask();
        // The task is registered on the bus before run so it can receive the answer its own
        // request brings.
        EventBus.getDefault().register(task);
        task.run();
        await(() -> ConfigManager.config);
        EventBus.getDefault().unregister(task);

        RemoteObject config = ConfigManager.getConfig();
        assertTrue(config.getString("articleNewsUrl").endsWith("/page/article_news"));
        assertTrue(config.getString("termsOfServiceUrl").startsWith("http://127.0.0.1:"));
        assertEquals(0, config.getList("splashAds").length);
    }
}
