/*
 * Checks WebActivity: it loads the URL from its intent's data, and its WebViewClient keeps http
 * and https links in the WebView, hands other schemes to an outside activity, and toasts page
 * errors.
 */
package com.melbera.valentinephotoeditor.Splash.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsTheIntentsUrlKeepsHttpLinksHandsOthersOutAndToastsErrors() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(null, Uri.parse("http://localhost/page"))).setup().get();
        assertEquals("http://localhost/page", shadowOf(web.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // false means the WebView itself loads the link.
        assertFalse(client.shouldOverrideUrlLoading(web.webView, "https://localhost/next"));
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "mailto:me@localhost"));
        assertEquals("mailto:me@localhost", shadowOf(web).getNextStartedActivity().getDataString());
        // From here on, no activity handles an unresolved intent, yet a link with an unknown
        // scheme must still be reported as handled.
        shadowOf(web.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "nohandler:page"));
        // Only the description is expected in the toast.
        client.onReceivedError(web.webView, -2, "Page not found", "http://localhost/gone");
        assertEquals("Page not found", ShadowToast.getTextOfLatestToast());
    }
}
