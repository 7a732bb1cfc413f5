/*
 * Displays one bundled HTML page in a WebView, chosen by the "type" extra that MainActivity sets,
 * with a banner ad below it and an interstitial ad offered on Back. onCreate shows a wait dialog
 * and loads the page from the asset folder font/. The dialog is dismissed when the page finishes,
 * and onCreate also starts loading both ads. On Back, the interstitial is shown only when the
 * device is connected and the ad has loaded, and the activity finishes once that ad is dismissed;
 * otherwise Back behaves normally.
 */
package com.TeltaTro.SelfDefense;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class webhtml extends Activity {
    private WebView webView;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Created in onCreate and set to null once dismissed, so null means the page has finished
     * loading or the activity is being torn down.
     */
    private ProgressDialog progressDialog;

    // Method to dismiss ProgressDialog
    private void dismissProgressDialog() {
        // The null check lets this run from both onPageFinished and onDestroy without touching a
        // dialog that was already dismissed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    private void showProgressDialog() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onBackPressed() {

        // Both conditions must hold; with no connection or an ad still loading, Back falls through
        // to the default handling below.
        if (NetworkUtils.isNetworkConnected(this) && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            // The listener is attached after show(), and its dismissal callback is what finishes
            // the activity, since Back itself is consumed on this path.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
                    finish();
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
                }
            });
        }

        else {
            super.onBackPressed();
        }
    }
    @SuppressLint("Recycle")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webhtml);

        // Initialize ProgressDialog with the activity context
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so Back or an outside tap cannot close the wait dialog; only
        // onPageFinished or onDestroy remove it.
        progressDialog.setCancelable(false);

        webView = findViewById(R.id.wvAboutUs);

        Bundle extras = getIntent().getExtras();
        // For example, "eng/index_female.html" loads the asset font/eng/index_female.html, and an
        // empty value falls back to font/1.html.
        String type = extras.getString("type");

        if (type.isEmpty()) {
            type = "1.html";
        }

        // Cache and history are cleared before the load, so each opening starts without earlier
        // pages.
        webView.clearCache(true);
        webView.clearHistory();
        // JavaScript is enabled, and scripts may open windows without a user gesture.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Display ProgressDialog when loading starts
        showProgressDialog();

        // Load URL into WebView
        webView.loadUrl("file:///android_asset/font/" + type);

        // Set WebViewClient to handle page loading completion
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismiss ProgressDialog when page finishes loading
                dismissProgressDialog();
            }


        });
        // Consuming every long press, together with setLongClickable(false), keeps the WebView's
        // own long-press handling from running.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);

        adView = new AdView(this, getString(R.string.YOUR_PLACEMENT_ID_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.loadAd();

        // Loaded here so it may be ready when Back is pressed; onBackPressed checks isAdLoaded
        // before showing it.
        interstitialAd = new InterstitialAd(this, getString(R.string.YOUR_PLACEMENT_ID_interstitial));

        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The wait dialog, the WebView and both ad objects are released before the superclass teardown.
        dismissProgressDialog();
        if (webView != null) {
            webView.destroy();
        }

        if (adView != null) {
            adView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }

}
