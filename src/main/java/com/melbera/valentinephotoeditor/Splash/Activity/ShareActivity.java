/*
 * Displays ApiConfig.resultBitmap, shares the file at ApiConfig.savedPath through a system
 * chooser, and loads one native ad once AudienceNetworkAds reports initialization. The activity is
 * both the share button's click listener and the init listener, and it keeps the NativeAd in a
 * field that getNativeAd reads.
 */
package com.melbera.valentinephotoeditor.Splash.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.melbera.valentinephotoeditor.R;

import java.io.File;

import app.ui.handlers.ShareNativeAdListener;
import config.ApiConfig;

/** Shows the saved picture and shares it. */
public class ShareActivity extends Activity implements View.OnClickListener, AudienceNetworkAds.InitListener {
    public static final String PLACEMENT_ID = "share_native";

    public NativeAd nativeAd;
    public View adContainer;

    public static NativeAd getNativeAd(ShareActivity activity) {
        return activity.nativeAd;
    }

    /** Shows the loaded ad's advertiser name and call to action in the ad container. */
    public static void inflateAd(ShareActivity activity, NativeAd nativeAd) {
        ((TextView) activity.findViewById(R.id.adAdvertiserName)).setText(nativeAd.getAdvertiserName());
        ((TextView) activity.findViewById(R.id.adCallToAction)).setText(nativeAd.getAdCallToAction());
        // The container is made visible only here, so it keeps its layout visibility until an ad
        // is inflated.
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        adContainer = findViewById(R.id.adContainer);
        ((ImageView) findViewById(R.id.shareImage)).setImageBitmap(ApiConfig.resultBitmap);
        findViewById(R.id.shareButton).setOnClickListener(this);
        AudienceNetworkAds.initialize(this, this);
    }

    /** Loads the share screen's native ad once the ads are initialized. */
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // A failed initialization is only logged, and the ad load below is attempted anyway.
        if (!result.isSuccess()) {
            Log.e("ShareActivity", "Ads not initialized: " + result.getMessage());
        }
        nativeAd = new NativeAd(this, PLACEMENT_ID);
        // nativeAd stays null until this callback runs, so getNativeAd returns null before then.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new ShareNativeAdListener(this)).build());
    }

    /** Sends the saved picture to the app that the user picks. */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // Uri.fromFile gives a file-scheme Uri for savedPath; the chooser, titled by
        // R.string.share, appears on every tap.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ApiConfig.savedPath)));
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
