/*
 * Reads a system property by reflection on android.os.SystemProperties. Any failure of the lookup
 * or the cast counts as not MIUI.
 */
package com.zenvano.android.infra.utils;

import java.lang.reflect.Method;

/**
 * Tells which vendor ROM the device runs.
 */
public final class RomUtils {

    private RomUtils() {
    }

    /**
     * MIUI sets its version name in the system property ro.miui.ui.version.name.
     */
    public static boolean isMiui() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return !((String) get.invoke(null, "ro.miui.ui.version.name")).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
