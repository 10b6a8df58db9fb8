/*
 * Posts each builder under a fresh id from a counter shared by the process. On Android 8 and later
 * it first registers the single "default" channel and attaches it to the builder.
 */
package com.zenvano.fansclub.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts notifications, each under its own id so a new one never replaces an earlier one.
 */
public final class NotificationHelper {

    private static final String CHANNEL_ID = "default";
    /**
     * getAndIncrement hands each caller a distinct id, even across threads.
     */
    private static final AtomicInteger nextId = new AtomicInteger(1);

    private NotificationHelper() {
    }

    public static void show(NotificationCompat.Builder builder) {
        // mContext is a public field of the builder, so the context comes with it and needs no
        // parameter.
        Context context = builder.mContext;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // from Android 8 a notification without a channel is dropped
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists leaves the user's settings for it unchanged,
            // so doing it on every post changes nothing they set.
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL_ID);
        }
        manager.notify(nextId.getAndIncrement(), builder.build());
    }
}
