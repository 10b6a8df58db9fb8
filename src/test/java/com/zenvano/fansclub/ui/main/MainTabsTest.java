/*
 * Checks the main screen's tabs after signing in as the seed user through the login screen,
 * against a StandInServer shared by the class. open() records each controller for teardown and
 * also marks the window visible through setWindowVisibility. The second test flips that visibility
 * to hide the screen and then show it again. Tests click views and poll with await() until
 * fragments change visibility or lists fill.
 */
package com.zenvano.fansclub.ui.main;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.setWindowVisibility;
import static com.zenvano.fansclub.StandInServer.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.login.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The main screen's tabs, signed in against the stand-in server: the bottom bar and the tweets tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static final StandInServer server = new StandInServer();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server.before();
    }

    @AfterClass
    public static void stopServer() {
        server.after();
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
        // The window is marked visible here, and the covered-screen test later sets it to
        // INVISIBLE and back to model another screen lying on top.
        setWindowVisibility(controller.get(), View.VISIBLE);
        return controller;
    }

    /** Signs in on the login screen as the seed user, who follows the circles given first. */
    private LoginActivity signIn(long... circles) throws Exception {
        LoginActivity login = open(LoginActivity.class).get();
        ((TextView) login.findViewById(R.id.edit_cell_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.edit_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // This waits only until login has started its next screen; that screen is never built.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        for (long circle : circles) {
            // Each follow goes straight to the server through the login screen's apiClient, not
            // through any view.
            login.apiClient.request("/idol_tag_follow/add", "idolTagId", circle);
        }
        return login;
    }

    /**
     * Looks up a tab fragment by its position in the container; the tests use 0 for home, 3 for
     * tweets and 4 for rankings.
     */
    private static Fragment tab(MainActivity main, int index) {
        return ((FragmentContainer) main.findViewById(R.id.container_fragment))
                .findFragment(main.getSupportFragmentManager(), index);
    }

    @Test
    public void tabsOpenedFromHomeAreMarkedSoHomeCanBeTappedAgain() throws Exception {
        signIn(10001L);
        MainActivity main = open(MainActivity.class).get();
        HomeFragment home = (HomeFragment) tab(main, 0);

        // Home's rankings button switches to tab 4 without the bottom bar, and tapping the home
        // tab must then bring home back.
        main.findViewById(R.id.btn_rankings).performClick();
        await(() -> tab(main, 4).isVisible() && !home.isVisible());
        main.findViewById(R.id.tab_home).performClick();
        await(home::isVisible);

        // The same round trip is checked for the first shortcut of the recommend header, which
        // leads to tab 3.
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
        // References are taken only after the tweets tab's view shows its my-circles header,
        // because before that findViewById would return null.
        await(() -> tab(main, 3).getView().findViewById(R.id.container_my_circles) != null);
        View page = tab(main, 3).getView();
        RecyclerView tweets = page.findViewById(R.id.recycler_view);
        ViewGroup myCircles = page.findViewById(R.id.container_my_circles).findViewById(R.id.container_items);

        // the five tweets of 星光少年's circle, laid out in the scroll view under the header
        await(() -> tweets.getAdapter().getItemCount() >= 5 && myCircles.getChildCount() == 1);
        // A child count of 5 and a height above 0 mean the rows are laid out, not just present in
        // the adapter.
        await(() -> tweets.getChildCount() == 5 && tweets.getHeight() > 0);

        // while another screen covers this one, a circle is followed there
        controller.pause().stop();
        setWindowVisibility(main, View.INVISIBLE);
        login.apiClient.request("/idol_tag_follow/add", "idolTagId", 10003L);
        for (int i = 0; i < 5; i++) {
            settle();
        }
        // Nothing refreshed while the screen was stopped, so the header still shows the single
        // circle.
        assertEquals(1, myCircles.getChildCount());
        controller.restart().start().resume();
        setWindowVisibility(main, View.VISIBLE);
        // After restart, resume and the window becoming visible again, the header should show both
        // circles.
        await(() -> myCircles.getChildCount() == 2);
    }
}
