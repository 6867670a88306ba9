package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.melbera.valentinephotoeditor.Splash.Activity.WebActivity;

/** Custom handling of WebView events to control navigation */
public class WebLinkWebViewClient extends WebViewClient {

    public final WebActivity activity;

    public WebLinkWebViewClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    /**
     * Returning false lets the WebView load http and https pages itself; startsWith is
     * case-sensitive, so "HTTP:" counts as another scheme and goes to an external app. A link that
     * no app on the device opens is dropped, and the page stays.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links that are not http or https are opened in an external app
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * This callback reports the failure's description directly, and it is shown as a short toast.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Show error message when page fails to load
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }
}
