/*
 * Starts the WeChat entry screen twice from hand-built request intents. With command type 4 it
 * must toast the message's extInfo and finish. With command type 3 it must start the splash
 * screen.
 */
package com.zenvano.fansclub.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvano.fansclub.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat starts the entry screen with its request in the extras (see the README). */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Only the command type differs between the two requests. The extInfo text is the one the
     * first case expects in the toast.
     */
    private static Intent request(int command) {
        return new Intent().putExtra("_wxapi_command_type", command)
                .putExtra("_wxobject_identifier_", "com.tencent.mm.opensdk.modelmsg.WXAppExtendObject")
                .putExtra("_wxappextendobject_extInfo", "来自微信的消息");
    }

    @Test
    public void aShownMessageIsToastedAndAMessageRequestLaunchesTheApp() {
        WXEntryActivity show = Robolectric.buildActivity(WXEntryActivity.class, request(4)).setup().get();
        assertEquals("来自微信的消息", ShadowToast.getTextOfLatestToast());
        assertTrue(show.isFinishing());

        WXEntryActivity get = Robolectric.buildActivity(WXEntryActivity.class, request(3)).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(get).getNextStartedActivity().getComponent().getClassName());
    }
}
