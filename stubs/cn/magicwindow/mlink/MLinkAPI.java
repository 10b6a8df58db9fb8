// Stand-in for MagicWindow mLink (cn.magicwindow), which isn't served: routes a deep link to the
// activity whose @MLinkRouter keys hold the link's key, else to the @MLinkDefaultRouter one.
package cn.magicwindow.mlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The link's key is its last path segment, or its host when it has no path
 * ({@code fansclub://tweet_page?tweetId=3}); each query parameter becomes an extra of the started
 * activity, a long when its value is a whole number, else a string.
 */
public final class MLinkAPI {
    public static final MLinkAPI INSTANCE = new MLinkAPI();

    private final Map<String, Class<?>> routers = new HashMap<>();
    private Class<?> defaultRouter;

    private MLinkAPI() {
    }

    /** Registers the manifest's activities that carry @MLinkRouter or @MLinkDefaultRouter. */
    public synchronized void registerWithAnnotation(Context context) {
        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (activities == null) return;
        for (ActivityInfo info : activities) {
            Class<?> type;
            try {
                type = Class.forName(info.name, false, context.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            MLinkRouter router = type.getAnnotation(MLinkRouter.class);
            if (router != null) {
                for (String key : router.keys()) routers.put(key, type);
            }
            if (type.isAnnotationPresent(MLinkDefaultRouter.class)) defaultRouter = type;
        }
    }

    public synchronized void router(Context context, Uri uri) {
        List<String> segments = uri.getPathSegments();
        String key = segments.isEmpty() ? uri.getHost() : segments.get(segments.size() - 1);
        Class<?> target = routers.containsKey(key) ? routers.get(key) : defaultRouter;
        if (cn.magicwindow.MagicWindowSDK.isLogEnabled()) Log.d("MLink", uri + " -> " + target);
        if (target == null) return;

        Intent intent = new Intent(context, target);
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value.matches("-?\\d{1,18}")) {
                intent.putExtra(name, Long.parseLong(value));
            } else {
                intent.putExtra(name, value);
            }
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** No app-store install leaves a deep link on this machine, so the check always fails. */
    public void checkYYB(Context context, YYBCallback callback) {
        callback.onFailed(context);
    }

    /** Opens a link kept from before the install; no such link exists on this machine. */
    public void deferredRouter() {
    }
}
