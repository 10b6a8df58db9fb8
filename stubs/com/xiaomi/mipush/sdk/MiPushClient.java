// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk), which isn't served: there is no
// push service on this machine, so registering only logs the app and its id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    /**
     * appKey goes unused in this stub, unlike MiPush, which registers the app with both the id and
     * the key.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        android.util.Log.d("MiPush", "registered " + context.getPackageName() + " as " + appId);
    }
}
