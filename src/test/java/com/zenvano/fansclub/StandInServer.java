package com.zenvano.fansclub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.di.AnalyticsModule;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import stubserver.StubServer;

/**
 * The tests' stand-in server (a @Rule, or before/after from @BeforeClass/@AfterClass): started in-process on
 * a free port with the API base URL pointed at it; and the tests' shared waits, sign-in and test screen.
 */
public class StandInServer extends ExternalResource {

    public StubServer stub;

    /** A screen of the app's own kind that shows nothing. */
    public static class SomeScreen extends BaseActivity {
        public SomeScreen() {
            super(0, false);
        }
    }

    /** Hears the answer to one request (register it on the EventBus; event is null until then). */
    public static class Answer {
        private final String path;
        public ApiResponseEvent event;

        public Answer(String path) {
            this.path = path;
        }

        @Subscribe
        public void onResponse(ApiResponseEvent event) {
            if (event.isFor(path)) this.event = event;
        }
    }

    @Override
    public void before() throws Exception {
        stub = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, base());
    }

    @Override
    public void after() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        stub.stop();
    }

    public String base() {
        return "http://127.0.0.1:" + stub.getPort();
    }

    /** One step of the app's work (requests, timers): 100 ms of the main looper, 50 ms for the server. */
    public static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    /** Lets the app work until the value is there (not null, not false), for up to 10 s of its time. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i <= 100; i++) {
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            settle();
        }
        throw new AssertionError("timed out");
    }

    /** Sends the request from the screen and waits for its answer. */
    public static ApiResponseEvent call(BaseActivity screen, String path, Object... keyValues) throws InterruptedException {
        Answer answer = new Answer(path);
        EventBus.getDefault().register(answer);
        screen.apiClient.request(path, keyValues);
        await(() -> answer.event);
        EventBus.getDefault().unregister(answer);
        return answer.event;
    }

    /** Signs in as the phone login does: the user its answer carries is the session of the screens opened next. */
    public static void signIn(String cellPhone, String password) throws InterruptedException {
        ApiResponseEvent login = call(Robolectric.buildActivity(SomeScreen.class).setup().get(),
                "/user/login_by_cell_phone", "cellPhone", cellPhone, "password", password);
        AnalyticsModule.login("cellPhone", new RemoteObject(login.getArgs()[0]));
    }

    /** The first view under root of the type, or with the text when one is given (a dialog's button), else null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Tells the screen's views that its window shows or hides, as a phone's window manager does; a
     * Robolectric window stays GONE for them (and is not drawn, which would be slow here).
     */
    public static void setWindowVisibility(Activity screen, int visibility) throws Exception {
        setWindowVisibility(screen.getWindow().getDecorView(), visibility);
    }

    /** The same for the window of this decor view (a dialog's). */
    public static void setWindowVisibility(View decor, int visibility) throws Exception {
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(decor);
        Field windowVisibility = info.getClass().getDeclaredField("mWindowVisibility");
        windowVisibility.setAccessible(true);
        windowVisibility.setInt(info, visibility);
        decor.dispatchWindowVisibilityChanged(visibility);
    }
}
