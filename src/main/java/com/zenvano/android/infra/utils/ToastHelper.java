/*
 * Thin wrappers over Toast.makeText for short and long toasts, kept beside two helpers for paging
 * ids.
 */
package com.zenvano.android.infra.utils;

import android.content.Context;
import android.widget.Toast;

import com.zenvano.android.infra.network.RemoteObject;

import java.util.List;

/**
 * Toasts, and the id checks that go with list paging.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, int resId, Object... formatArgs) {
        // Formats the string resource with the arguments first, then shows the result as a short
        // toast.
        show(context, context.getString(resId, formatArgs));
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * An id is valid when it is set and positive.
     */
    public static boolean isValid(Long id) {
        return id != null && id > 0;
    }

    /**
     * The id of the last item, the lastId of the next DESC page; Long.MAX_VALUE for no items.
     */
    public static long getLastId(List<RemoteObject> items) {
        // Only the last item is read, through its "id" field.
        return items.isEmpty() ? Long.MAX_VALUE : items.get(items.size() - 1).getLongValue("id");
    }
}
