/*
 * Fills the screen with a WebView made in code, lets WebLinkWebViewClient handle its pages, and
 * loads the URL string carried as the launching Intent's data.
 */
package com.melbera.valentinephotoeditor.Splash.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.ui.handlers.WebLinkWebViewClient;

/** Shows the web page whose URL the Intent's data carries. */
public class WebActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // The client is set before loadUrl so it also sees the first page.
        webView.setWebViewClient(new WebLinkWebViewClient(this));
        setContentView(webView);
        webView.loadUrl(getIntent().getDataString());
    }
}
