/*
 * Static getters and setters that open the named private SharedPreferences store from the
 * application context on every call.
 */
package com.zenvano.fansclub.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvano.fansclub.MyApplication;

/**
 * SharedPreferences of the app by store name: DEFAULT for settings and the session, DRAFT_PREFS
 * for unsent compose drafts.
 */
public final class Prefs {

    public static final String DEFAULT = "default";
    public static final String DRAFT_PREFS = "drafts";

    private Prefs() {
    }

    private static SharedPreferences of(String store) {
        // MODE_PRIVATE limits the file to this app.
        return MyApplication.getAppContext().getSharedPreferences(store, Context.MODE_PRIVATE);
    }

    public static String getString(String store, String key, String defaultValue) {
        return of(store).getString(key, defaultValue);
    }

    public static void putString(String store, String key, String value) {
        // apply() returns before the disk write. A get right after it still sees the new value,
        // because the store is cached in memory.
        of(store).edit().putString(key, value).apply();
    }

    public static long getLong(String store, String key, long defaultValue) {
        return of(store).getLong(key, defaultValue);
    }

    public static void putLong(String store, String key, long value) {
        of(store).edit().putLong(key, value).apply();
    }
}
