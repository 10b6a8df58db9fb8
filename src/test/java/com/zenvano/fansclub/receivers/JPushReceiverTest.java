/*
 * Feeds custom-message intents straight to JPushReceiver.onReceive and inspects the notifications
 * posted through Robolectric's NotificationManager shadow. One test shows that two pushes give two
 * notifications, each with its own tweetId taken from the url in the JSON extra. The other shows
 * that a push without EXTRA_EXTRA is still posted.
 */
package com.zenvano.fansclub.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    private static void push(Context context, String url) {
        // EXTRA_EXTRA holds JSON with urlType TWEET and the id as url text. The receiver turns url
        // "411" into the long extra tweetId 411.
        new JPushReceiver().onReceive(context, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, "新动态")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "动态 " + url)
                .putExtra(JPushInterface.EXTRA_CONTENT_TYPE, "Notification")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"urlType\":\"TWEET\",\"url\":\"" + url + "\"}"));
    }

    @Test
    public void eachNotificationOpensItsOwnTweet() {
        Context context = RuntimeEnvironment.getApplication();
        push(context, "411");
        push(context, "412");

        List<Notification> shown = shadowOf((NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size());
        // Each saved intent still holds its own id, so posting the second notification did not
        // replace the first one's extras.
        assertEquals(411L, shadowOf(shown.get(0).contentIntent).getSavedIntent().getLongExtra("tweetId", 0));
        assertEquals(412L, shadowOf(shown.get(1).contentIntent).getSavedIntent().getLongExtra("tweetId", 0));
    }

    @Test
    public void aNotificationWithoutExtrasIsShownToo() {
        Context context = RuntimeEnvironment.getApplication();
        new JPushReceiver().onReceive(context, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, "公告")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "今晚八点直播")
                .putExtra(JPushInterface.EXTRA_CONTENT_TYPE, "Notification"));

        assertEquals(1, shadowOf((NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }
}
