/*
 * Signs in, opens the profile screen, follows its settings item into the settings screen, taps log
 * out and confirms in the dialog. Afterwards the settings screen must have started the login
 * screen, and its userInfo must hold user id 0 and a null token.
 */
package com.zenvano.fansclub.ui.settings;

import static com.zenvano.fansclub.StandInServer.signIn;
import static com.zenvano.fansclub.StandInServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.login.LoginActivity;
import com.zenvano.fansclub.ui.profile.MyProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void logOutAfterTheConfirmationGoesToLoginWithNobodySignedIn() throws Exception {
        signIn("13800000000", "123456");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        profile.findViewById(R.id.setting_item_settings).performClick();
        Intent opened = shadowOf(profile).getNextStartedActivity();
        // Built from the intent the profile's settings item started, so the settings screen is the
        // one the app itself navigates to.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();

        settings.findViewById(R.id.setting_item_logout).performClick();
        // The confirm button is looked up by its text "确定" in the latest dialog's view tree,
        // because the dialog is opened by the click and has no reference in the test.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Id 0 and a null token are what userInfo gives once nobody is signed in.
        assertEquals(0L, settings.userInfo.getUserId());
        assertNull(settings.userInfo.getToken());
    }
}
