/*
 * Keeps the configuration in a public static field that any code may set; getConfig spares callers
 * from handling null.
 */
package com.zenvano.fansclub.di;

import com.zenvano.android.infra.network.RemoteObject;

import java.util.HashMap;

/**
 * The remote app configuration (splashAds, termsOfServiceUrl, articleNewsUrl, downloadPageUrl),
 * set by DefaultStartupTask once the server has sent it.
 */
public class ConfigManager {

    /** Null until the configuration has been loaded. */
    public static RemoteObject config;

    /** The configuration, or an empty one while it is not loaded. */
    public static RemoteObject getConfig() {
        // Returns a new empty object on each call while nothing is loaded, so anything put into it
        // is lost and the next call sees an empty object again.
        return config != null ? config : new RemoteObject(new HashMap<String, Object>());
    }
}
