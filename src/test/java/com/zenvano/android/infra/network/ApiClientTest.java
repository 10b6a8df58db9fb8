/*
 * Robolectric tests of ApiClient against the server rule. Each test registers on the default
 * EventBus, collects every posted event in order, sends requests, and waits for the request's
 * finish event before it checks what was posted. The tests cover a success with owner and extras,
 * a server error code, and a server that is down.
 */
package com.zenvano.android.infra.network;

import static com.zenvano.fansclub.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvano.android.infra.events.ApiFailureEvent;
import com.zenvano.android.infra.events.ApiFinishEvent;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.fansclub.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Rule
    public final StandInServer server = new StandInServer();
    /**
     * Events are kept in arrival order; the finish event comes after the response or failure for
     * the same request.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Registered for each test and unregistered after it, so no later posts reach this list.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private ApiClient client(Object host) {
        // host is the owner that events are matched against with isFor(owner, key).
        return new ApiClient(RuntimeEnvironment.getApplication(), host);
    }

    /** Runs the main looper until the request's finish event has arrived. */
    private void awaitFinish(String key) throws InterruptedException {
        // Waits for the finish event because it comes last, so the events the checks read have
        // already arrived.
        await(() -> events.stream().anyMatch(event -> event instanceof ApiFinishEvent && ((ApiFinishEvent) event).isFor(key)));
    }

    @Test
    public void successReachesSubscriberWithOwnerExtrasAndRemoteObject() throws Exception {
        Object owner = new Object();
        ApiClient api = client(owner);
        // Registers the account first so the login has a user to find; its events stay in the
        // list.
        api.request("/user/register_by_cell_phone", "cellPhone", "13800000001", "password", "secret1",
                "nickName", "小明", "gender", "男");
        awaitFinish("/user/register_by_cell_phone");

        // The key returned is the path with its "#login" suffix, exactly as passed in.
        String key = api.request("/user/login_by_cell_phone#login", "cellPhone", "13800000001",
                "password", "secret1", new IdolTagCallback("from", "test"));
        assertEquals("/user/login_by_cell_phone#login", key);
        awaitFinish(key);

        // Second to last, because the login's finish event is the last one posted.
        ApiResponseEvent response = (ApiResponseEvent) events.get(events.size() - 2);
        assertTrue(response.isFor(owner, key));
        assertEquals("test", response.<String>getExtra("from"));
        // The first arg is the user object and the second is the string "cellPhone". getData reads
        // the same user, so the ids agree.
        RemoteObject user = new RemoteObject(response.getArgs()[0]);
        assertEquals("小明", user.getString("nickName"));
        assertEquals("cellPhone", response.getArgs()[1]);
        assertEquals(user.getLong("id"), response.getData().getLong("id"));
    }

    @Test
    public void errorCodeReachesFailureEventWithMessage() throws Exception {
        String key = client(this).request("/user/login_by_cell_phone", "cellPhone", "13900000000", "password", "nope");
        awaitFinish(key);

        ApiFailureEvent failure = (ApiFailureEvent) events.get(0);
        assertTrue(failure.isFor(this, key));
        assertEquals("手机号或密码错误", failure.getErrorMsg());
        // Exactly two events: the failure and then its finish. An error code posts no response
        // event.
        assertEquals(2, events.size());
    }

    @Test
    public void serverThatIsDownGivesFailure() throws Exception {
        // With the server stopped, the request fails before any reply.
        server.stub.stop();
        String key = client(this).request("/user/get_model", "id", 1);
        awaitFinish(key);

        assertTrue(events.get(0) instanceof ApiFailureEvent);
        // No callback was passed, so the failure carries no "from" extra.
        assertNull(((ApiFailureEvent) events.get(0)).getExtra("from"));
    }
}
