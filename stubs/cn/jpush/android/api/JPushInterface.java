// Stand-in for JPush (cn.jpush.android.api), which isn't served: there is no push service on this
// machine, so init only logs (in debug mode); a push reaches the app as a broadcast that these
// constants name.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * JPush's own init starts its push service and registers the device; this stub registers
     * nothing.
     */
    public static void init(Context context) {
        if (debugMode) {
            android.util.Log.d("JPush", "registered " + context.getPackageName());
        }
    }
}
