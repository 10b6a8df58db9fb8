/*
 * Exposes openImage to page JavaScript; each call shows the given URL alone in an image viewer
 * dialog.
 */
package com.zenvano.fansclub.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zenvano.fansclub.components.ImageViewerDialog;

import java.util.Arrays;

/**
 * The "Android" object of an article page: a tapped picture opens in the image viewer.
 */
public class NewsJsInterface {
    private final Activity activity;

    public NewsJsInterface(Activity activity) {
        this.activity = activity;
    }

    /** Called from the page's JavaScript (not the main thread) with the picture's URL. */
    @JavascriptInterface
    public void openImage(final String url) {
        // The dialog is built on the UI thread; its list holds just this URL, starting at index 0.
        activity.runOnUiThread(() -> new ImageViewerDialog(activity, Arrays.asList(url), 0).show());
    }
}
