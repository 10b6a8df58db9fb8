/*
 * Carries the WebView that has finished loading a page.
 */
package com.zenvano.android.infra.events;

import android.webkit.WebView;

/**
 * Posted when a WebView has finished loading its page.
 */
public class WebViewLoadEvent {

    public final WebView view;

    public WebViewLoadEvent(WebView view) {
        this.view = view;
    }
}
