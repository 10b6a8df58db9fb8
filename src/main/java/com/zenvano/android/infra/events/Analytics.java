/*
 * An analytics event carries a name and a map built from alternating key/value arguments. The
 * static post method builds one and posts it on the default EventBus. Subscribers check isAction
 * to pick the events they want and read values as strings.
 */
package com.zenvano.android.infra.events;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * A named event with key/value pairs, posted on the default event bus; subscribers filter by name.
 */
public class Analytics {

    private final String name;
    private final Map<String, Object> values = new HashMap<>();

    public Analytics(String name, Object... keyValues) {
        this.name = name;
        // Pairs are read two at a time. A trailing unpaired key is dropped: ("id", 5, "x") stores
        // only id = 5. A key that is not a String throws ClassCastException.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            values.put((String) keyValues[i], keyValues[i + 1]);
        }
    }

    public static void post(String name, Object... keyValues) {
        EventBus.getDefault().post(new Analytics(name, keyValues));
    }

    public boolean isAction(String name) {
        return this.name.equals(name);
    }

    public String getString(String key) {
        Object value = values.get(key);
        // Non-string values come back through toString; a missing key returns null.
        return value == null ? null : value.toString();
    }
}
