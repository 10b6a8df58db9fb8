/*
 * Posts a WebViewLoadEvent carrying the WebView on EventBus each time a page finishes loading, so
 * a subscriber can act on the loaded page.
 */
package com.zenvano.fansclub.util;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvano.android.infra.events.WebViewLoadEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps an article's links in its WebView and tells the screen (WebViewLoadEvent) when the page
 * has loaded.
 */
public class NewsWebViewClient extends WebViewClient {
    private final Activity activity;

    public NewsWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // No event is posted while the activity is finishing, so a closing screen receives none.
        if (!activity.isFinishing()) {
            EventBus.getDefault().post(new WebViewLoadEvent(view));
        }
    }
}
