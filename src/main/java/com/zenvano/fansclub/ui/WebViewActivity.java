/*
 * Browser screen. setupViews finds the WebView, enables JavaScript, installs a plain WebViewClient
 * and loads the intent's url. Back first walks the WebView's history and only leaves the activity
 * when there is no earlier page.
 */
package com.zenvano.fansclub.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvano.fansclub.R;

/**
 * Shows the page of the "url" extra in a WebView, following its links in place.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    public WebViewActivity() {
        super(R.layout.activity_web_view, R.string.activity_web_view_title, true);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A default WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // webView stays null until setupViews has run, and Back then falls straight through to the
        // activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
