/*
 * Turns JPush custom-message broadcasts into status-bar notifications. Only the message-received
 * action with content type "Notification" is handled; every other action or type is ignored. The
 * title and message become the notification text. The urlType and url extras, when both are set,
 * become a tap intent. When a bigPicUrl extra is present, the builder and message go to a
 * NotificationTarget that Picasso loads the picture into; otherwise the notification is shown at
 * once through NotificationHelper.
 */
package com.zenvano.fansclub.receivers;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.IntentHelper;
import com.zenvano.fansclub.utils.NotificationHelper;
import com.zenvano.fansclub.utils.NotificationTarget;

import java.util.Collections;
import java.util.Map;

public class JPushReceiver extends BroadcastReceiver {

  /**
   * One Gson instance is shared by every broadcast this receiver handles.
   */
  private static final Gson gson = new GsonBuilder().create();

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle bundle = intent.getExtras();
    if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
      String title = bundle.getString(JPushInterface.EXTRA_TITLE);
      String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
      String contentType = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
      String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);

      // Gson parses into a raw Map; a null extra yields an empty map, and a malformed extra throws
      // before the content-type check.
      Map<String, Object> extraMap = gson.fromJson(extra, Map.class);
      if (extraMap == null) {
        extraMap = Collections.emptyMap();
      }
      // A missing or empty content type ends handling here, after the extra has already been
      // parsed.
      if (Strings.isNullOrEmpty(contentType)) {
        return;
      }

      switch (contentType) {
        case "Notification":
          Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
          NotificationCompat.Builder builder =
              new NotificationCompat.Builder(context).setContentTitle(title).setContentText(message);
          builder.setSmallIcon(R.drawable.ic_notification_status);
          builder.setLargeIcon(icon);
          builder.setAutoCancel(true);
          // DEFAULT_LIGHTS also makes the builder set FLAG_SHOW_LIGHTS
          builder.setDefaults(
              Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

          // Both values are cast to String, so a non-string JSON value here, such as a number that
          // Gson reads as a Double, throws ClassCastException.
          String urlType = (String) extraMap.get("urlType");
          String url = (String) extraMap.get("url");
          // The notification only gets a tap action when both values are non-empty; otherwise it
          // has no content intent.
          if (!Strings.isNullOrEmpty(urlType) && !Strings.isNullOrEmpty(url)) {
            // a request code of its own target, so a later push to another target leaves its extras
            int requestCode = (urlType + ":" + url).hashCode();
            PendingIntent pendingIntent =
                PendingIntent.getActivity(context, requestCode, IntentHelper.buildIntent(context, urlType, url),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
          }

          // With a picture URL, showing the notification is left to the NotificationTarget after
          // the download.
          String bigPicUrl = (String) extraMap.get("bigPicUrl");
          if (!Strings.isNullOrEmpty(bigPicUrl)) {
            NotificationTarget notificationTarget = new NotificationTarget(message, builder);
            Picasso.with(context)
                .load(bigPicUrl)
                .into(notificationTarget);
          } else {
            NotificationHelper.show(builder);
          }

          break;
        // Content types other than "Notification" are dropped silently.
        default:
          break;
      }
    }
  }
}
