/*
 * Picks a location one step at a time (country, province, then city) and checks what the server
 * saved for the user. The screen is recreated between the province and city steps. Each tap
 * settles once so the next step's list is in place. The saved user is read back through call()
 * from a bare StandInServer.SomeScreen, apart from the screen under test.
 */
package com.zenvano.fansclub.ui.profile;

import static com.zenvano.fansclub.StandInServer.call;
import static com.zenvano.fansclub.StandInServer.settle;
import static com.zenvano.fansclub.StandInServer.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelectLocationActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** Taps the step's first place (each place follows its separator). */
    private static void tapFirstPlace(Activity screen) throws InterruptedException {
        ((ViewGroup) screen.findViewById(R.id.setting_group_all_locations)).getChildAt(1).performClick();
        // Settling here lets the next step's places show before the next tap.
        settle();
    }

    @Test
    public void aPlaceChosenAfterTheScreenIsRecreatedIsSavedWithItsCountryAndProvince() throws Exception {
        signIn("13800000000", "123456");
        ActivityController<SelectLocationActivity> controller =
                Robolectric.buildActivity(SelectLocationActivity.class).setup();
        // The first tap picks the country and the second the province.
        tapFirstPlace(controller.get());
        tapFirstPlace(controller.get());

        // e.g. the phone turns while the cities are shown
        controller.recreate();
        // After recreate(), the controller's get() returns the new activity, which must still hold
        // the earlier picks.
        settle();
        tapFirstPlace(controller.get());
        settle();

        // User 1 is the signed-in account. Its three fields are joined so that one assertion
        // checks all of them.
        RemoteObject user = call(Robolectric.buildActivity(StandInServer.SomeScreen.class).setup().get(),
                "/user/get_model", "id", 1L).getData();
        assertEquals("中国 北京市 东城区",
                user.getString("country") + " " + user.getString("province") + " " + user.getString("city"));
    }
}
