/*
 * Drives the app's start flows through real activities under Robolectric, against one
 * StandInServer that is started once before the class and stopped after it. Every screen is opened
 * through open(), which records its controller so that closeScreens can tear it down after the
 * test. Helpers type into fields and click, then poll with settle() for up to 40 rounds until a
 * next screen's intent, a new SMS code or an expected view appears. Server state is shared by
 * every test in the class, so the two register tests use different phone numbers and neither meets
 * an account the other created.
 */
package com.zenvano.fansclub.ui.login;

import static com.zenvano.fansclub.StandInServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.ui.main.HomeFragment;
import com.zenvano.fansclub.ui.main.MainActivity;
import com.zenvano.fansclub.ui.splash.SplashActivity;
import com.zenvano.fansclub.ui.tweets.TweetPageActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start jobs, from the launcher screen on, against the stand-in server: start without and with
 * a session, a deep link, phone login, register and reset password.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Static, so one server serves all tests in the class, and what one test changes there, such
     * as a registered account or a new password, is still there for the next.
     */
    private static final StandInServer server = new StandInServer();

    @BeforeClass
    public static void startServer() throws Exception {
        server.before();
    }

    /**
     * JUnit builds a new test instance per method, so this list starts empty for each test and
     * only holds screens opened by that test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Opens a screen as the app does; it is closed after the test, so it hears no later events. */
    private <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // start-up work has begun when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        screens.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        // Only controllers recorded in screens are destroyed, so screens built directly with
        // buildActivity are added to the list by hand below.
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
    }

    @AfterClass
    public static void stopServer() {
        server.after();
    }

    /** Lets the screen work (requests, timers) until it opens another screen, for up to 4 s. */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        // The loop runs at most 40 rounds. getNextStartedActivity removes the intent it returns
        // from the shadow's queue, so a later call sees only screens started afterwards.
        for (int i = 0; i < 40; i++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        // A null result means no screen was opened, and the wrong-password and old-password checks
        // rely on this.
        return null;
    }

    /** Asks the screen for an SMS code and reads the new code from the server's log of codes. */
    private static String smsCode(Activity activity, String cellPhone) throws InterruptedException {
        // The code stored before the request is read first, so the loop below can tell a newly
        // sent code from one left by an earlier request for the same number.
        String before = server.stub.getStore().getVerifyCode(cellPhone);
        click(activity, R.id.btn_get_verify_code);
        // The loop stops as soon as the stored code differs from the earlier one, or after 40
        // rounds. If no new code ever arrives, the old code (or null) is returned and a later step
        // fails.
        for (int i = 0; i < 40 && java.util.Objects.equals(before, server.stub.getStore().getVerifyCode(cellPhone)); i++) {
            settle();
        }
        return server.stub.getStore().getVerifyCode(cellPhone);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        // click() settles only once, which is not enough to wait for a screen change, so callers
        // that need one use nextScreen or their own loops.
        activity.findViewById(id).performClick();
        settle();
    }

    private static void assertOpens(Class<?> screen, Intent next) {
        // A null intent makes this throw NullPointerException, so a screen that never opened fails
        // here.
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private Intent login(String cellPhone, String password) throws InterruptedException {
        // A fresh login screen is opened on every call. The result is the next screen's intent, or
        // null when the login is refused.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edit_cell_phone, cellPhone);
        type(login, R.id.edit_password, password);
        click(login, R.id.btn_login);
        return nextScreen(login);
    }

    private void register(String cellPhone, String password) throws InterruptedException {
        // Registering takes two steps: phone, SMS code, password and the accepted terms on the
        // first, then a nickname on the second, ending on the main screen.
        RegisterActivity register = open(RegisterActivity.class);
        settle();
        type(register, R.id.edit_cell_phone, cellPhone);
        type(register, R.id.edit_verify_code, smsCode(register, cellPhone));
        type(register, R.id.edit_password, password);
        ((CheckBox) register.findViewById(R.id.checkbox_accept)).setChecked(true);
        click(register, R.id.btn_next);
        // The nickname field exists only after the first step succeeds. If it never appears within
        // 40 rounds, type() below throws NullPointerException.
        for (int i = 0; i < 40 && register.findViewById(R.id.edit_nick_name) == null; i++) {
            settle();
        }
        // The nickname takes the number's last four digits; for 13900000101, substring(7) gives
        // 0101, so each number gets its own name.
        type(register, R.id.edit_nick_name, "新人" + cellPhone.substring(7));
        click(register, R.id.btn_register);
        assertOpens(MainActivity.class, nextScreen(register));
    }

    @Test
    public void startWithoutSessionShowsLogin() throws Exception {
        // Nothing signs in first, so the splash screen is expected to choose the login screen.
        SplashActivity splash = open(SplashActivity.class);
        assertOpens(LoginActivity.class, nextScreen(splash));
    }

    @Test
    public void startWithValidSessionReachesMain() throws Exception {
        // Logging in first gives the app a session, so the splash screen opened next should skip
        // login.
        assertOpens(MainActivity.class, login("13800000000", "123456"));

        SplashActivity splash = open(SplashActivity.class);
        Intent main = nextScreen(splash);
        assertOpens(MainActivity.class, main);

        // This is built with the splash screen's intent so MainActivity gets the same extras. It
        // is added to screens by hand so that closeScreens destroys it too.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        screens.add(controller);
        settle();
        MainActivity home = controller.get();
        FragmentContainer tabs = (FragmentContainer) home.findViewById(R.id.container_fragment);
        // Index 0 of the container is the home tab. Both its type and its visibility are checked,
        // because a fragment can exist while hidden.
        assertTrue(tabs.findFragment(home.getSupportFragmentManager(), 0) instanceof HomeFragment);
        assertTrue(tabs.findFragment(home.getSupportFragmentManager(), 0).isVisible());
    }

    @Test
    public void aDeepLinkOpensTheScreenOfItsKeyWithItsIdAndAnUnknownKeyOpensMain() throws Exception {
        // The intent is read right after setup() with no polling, so the splash screen must start
        // the target during its own start-up.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fansclub://tweet_page?tweetId=3"));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, link).setup();
        screens.add(splash);
        Intent tweet = shadowOf(splash.get()).getNextStartedActivity();
        assertOpens(TweetPageActivity.class, tweet);
        // The tweetId query value 3 is expected as a long extra. The default 0 would come back if
        // the id were not passed on.
        assertEquals(3L, tweet.getLongExtra("tweetId", 0));

        // The same intent is reused with a key the app does not map, and main is expected instead.
        link.setData(Uri.parse("fansclub://no_such_page?id=3"));
        splash = Robolectric.buildActivity(SplashActivity.class, link).setup();
        screens.add(splash);
        assertOpens(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void phoneLoginWithWrongPasswordStaysWithTheServersMessage() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edit_cell_phone, "13800000000");
        type(login, R.id.edit_password, "wrong-one");
        click(login, R.id.btn_login);

        // No next screen within 40 rounds and the screen not finishing together show that a
        // refused login stays on the form.
        assertNull(nextScreen(login));
        assertFalse(login.isFinishing());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weiboLoginSignsInWithTheStandInAccount() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // Nothing is typed before the Weibo button is pressed, so the account that reaches main is
        // the one the server gives for that login.
        click(login, R.id.btn_weibo);

        assertOpens(MainActivity.class, nextScreen(login));
    }

    @Test
    public void registerWithTheSmsCodeCreatesTheAccountAndLogsIn() throws Exception {
        register("13900000101", "secret1");

        // A new login screen with the same number and password shows that the account was stored.
        assertOpens(MainActivity.class, login("13900000101", "secret1"));
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() throws Exception {
        // The test uses its own number, so the account is new even though the server is shared
        // with the register test.
        register("13900000102", "secret1");
        ResetPasswordActivity reset = open(ResetPasswordActivity.class);
        settle();
        type(reset, R.id.edit_cell_phone, "13900000102");
        type(reset, R.id.edit_verify_code, smsCode(reset, "13900000102"));
        click(reset, R.id.btn_next);
        // The repeat-password field appears only on the second step, once the code has been
        // accepted.
        for (int i = 0; i < 40 && reset.findViewById(R.id.edit_repeat_password) == null; i++) {
            settle();
        }
        type(reset, R.id.edit_password, "newpass1");
        type(reset, R.id.edit_repeat_password, "newpass1");
        click(reset, R.id.btn_reset_password);
        // The reset screen finishing itself is taken as the sign that the new password was saved.
        for (int i = 0; i < 40 && !reset.isFinishing(); i++) {
            settle();
        }

        assertTrue(reset.isFinishing());
        // The old password must now fail and return no next screen before the new one is tried.
        assertNull(login("13900000102", "secret1"));
        assertOpens(MainActivity.class, login("13900000102", "newpass1"));
    }
}
