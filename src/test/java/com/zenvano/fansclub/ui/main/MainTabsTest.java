package com.zenvano.fansclub.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.login.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The main screen's tabs, signed in against the stand-in server: the bottom bar and the tweets tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static StubServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> ActivityController<T> open(Class<T> screen) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        screens.add(controller);
        setWindowVisibility(controller.get(), View.VISIBLE);
        return controller;
    }

    /**
     * Tells the screen's views that its window shows or hides, as a phone's window manager does; a
     * Robolectric window stays GONE for them (and is not drawn, which would be slow here).
     */
    private static void setWindowVisibility(Activity screen, int visibility) throws Exception {
        View decor = screen.getWindow().getDecorView();
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(decor);
        Field windowVisibility = info.getClass().getDeclaredField("mWindowVisibility");
        windowVisibility.setAccessible(true);
        windowVisibility.setInt(info, visibility);
        decor.dispatchWindowVisibilityChanged(visibility);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Signs in on the login screen as the seed user, who follows the circles given first. */
    private LoginActivity signIn(long... circles) throws Exception {
        LoginActivity login = open(LoginActivity.class).get();
        ((TextView) login.findViewById(R.id.edit_cell_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.edit_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        for (long circle : circles) {
            login.apiClient.request("/idol_tag_follow/add", "idolTagId", circle);
        }
        return login;
    }

    private static Fragment tab(MainActivity main, int index) {
        return ((FragmentContainer) main.findViewById(R.id.container_fragment))
                .findFragment(main.getSupportFragmentManager(), index);
    }

    @Test
    public void tabsOpenedFromHomeAreMarkedSoHomeCanBeTappedAgain() throws Exception {
        signIn(10001L);
        MainActivity main = open(MainActivity.class).get();
        HomeFragment home = (HomeFragment) tab(main, 0);

        main.findViewById(R.id.btn_rankings).performClick();
        await(() -> tab(main, 4).isVisible() && !home.isVisible());
        main.findViewById(R.id.tab_home).performClick();
        await(home::isVisible);

        home.headerRecommendTweets.findViewById(R.id.btn_func1).performClick();
        await(() -> tab(main, 3).isVisible() && !home.isVisible());
        main.findViewById(R.id.tab_home).performClick();
        await(home::isVisible);
    }

    @Test
    public void tweetsTabShowsTheTweetsBelowMyCirclesWhichAreCurrentOnComingBack() throws Exception {
        LoginActivity login = signIn(10001L);
        ActivityController<MainActivity> controller = open(MainActivity.class);
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_tweets).performClick();
        await(() -> tab(main, 3).getView().findViewById(R.id.container_my_circles) != null);
        View page = tab(main, 3).getView();
        RecyclerView tweets = page.findViewById(R.id.recycler_view);
        ViewGroup myCircles = page.findViewById(R.id.container_my_circles).findViewById(R.id.container_items);

        // the five tweets of 星光少年's circle, laid out in the scroll view under the header
        await(() -> tweets.getAdapter().getItemCount() >= 5 && myCircles.getChildCount() == 1);
        await(() -> tweets.getChildCount() == 5 && tweets.getHeight() > 0);

        // while another screen covers this one, a circle is followed there
        controller.pause().stop();
        setWindowVisibility(main, View.INVISIBLE);
        login.apiClient.request("/idol_tag_follow/add", "idolTagId", 10003L);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        assertEquals(1, myCircles.getChildCount());
        controller.restart().start().resume();
        setWindowVisibility(main, View.VISIBLE);
        await(() -> myCircles.getChildCount() == 2);
    }
}
