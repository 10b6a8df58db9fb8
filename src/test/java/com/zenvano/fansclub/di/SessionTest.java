/*
 * Checks that AnalyticsModule.login stores a user so that a SomeScreen built afterwards exposes
 * its id, token and session. Gson decodes 7 in an untyped Map as a Double, so the Long assertion
 * also shows the id is converted along the way.
 */
package com.zenvano.fansclub.di;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.StandInServer.SomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void loginIsTheSessionOfTheScreensOpenedAfterIt() {
        // a login answer's user, decoded as the API client decodes it
        Map<?, ?> user = new Gson().fromJson("{\"id\":7,\"token\":\"t0k3n\",\"nickName\":\"小红\"}", Map.class);
        AnalyticsModule.login("cellPhone", new RemoteObject(user));

        SomeScreen screen = Robolectric.buildActivity(SomeScreen.class).setup().get();

        assertEquals(Long.valueOf(7), screen.userId);
        assertEquals("t0k3n", screen.token);
        assertEquals("小红", screen.userInfo.getSession().getString("nickName"));
    }
}
