/*
 * Robolectric tests of the webhtml page under the Banner and Interstitial shadows. open() builds
 * the page with its "type" extra through the full lifecycle. banner() reaches the banner's shadow
 * as the first child of banner_container. interstitial() reaches the interstitial's shadow through
 * the page's private interstitialAd field. The static loaded flag is reset before each test, and
 * tests that need a loaded interstitial set it before calling open().
 */
package com.TeltaTro.SelfDefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Reading a bundled page with its ads, and Back from it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AdShadows.Banner.class, AdShadows.Interstitial.class})
public class WebhtmlTest {

    @Before
    public void interstitialNotLoaded() {
        // The flag is static and outlives a test, so without this reset one test's true leaks into
        // the next.
        AdShadows.Interstitial.loaded = false;
    }

    private ActivityController<webhtml> open(String type) {
        Intent intent = new Intent().putExtra("type", type);
        ActivityController<webhtml> controller = Robolectric.buildActivity(webhtml.class, intent).setup();
        // In the app the page sits above MainActivity, so ordinary Back finishes it.
        shadowOf(controller.get()).setIsTaskRoot(false);
        return controller;
    }

    private static AdShadows.Interstitial interstitial(webhtml page) {
        // Read by field name through reflection; renaming the field fails here at run time.
        InterstitialAd ad = ReflectionHelpers.getField(page, "interstitialAd");
        return Shadow.extract(ad);
    }

    private static AdShadows.Banner banner(webhtml page) {
        // Assumes the AdView is the container's first child.
        return Shadow.extract(((ViewGroup) page.findViewById(R.id.banner_container)).getChildAt(0));
    }

    @Test
    public void pageLoadsWithWaitDialogAndAds() {
        webhtml page = open("eng/index_male.html").get();
        WebView webView = page.findViewById(R.id.wvAboutUs);
        assertEquals("file:///android_asset/font/eng/index_male.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(banner(page).loadRequested);
        assertTrue(interstitial(page).loadRequested);

        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Robolectric's WebView loads nothing, so the page finish is fired by hand to close the
        // wait dialog.
        client.onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertFalse(wait.isShowing());
        // A second finish after the dialog is gone must not throw.
        client.onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());

        // Long press is disabled, and the listener consumes the event by returning true.
        assertFalse(webView.isLongClickable());
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
    }

    @Test
    public void emptyTypeLoadsTheDefaultPage() {
        WebView webView = open("").get().findViewById(R.id.wvAboutUs);
        // An empty type falls back to the default page 1.html.
        assertEquals("file:///android_asset/font/1.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void destroyReleasesBothAds() {
        ActivityController<webhtml> controller = open("hindi/hindi1.html");
        webhtml page = controller.get();
        AdShadows.Banner banner = banner(page);
        // Destroy goes through pause and stop, as Android orders it.
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
        // The field still holds the ad after destroy, so its shadow can be read here.
        assertTrue(interstitial(page).destroyed);
    }

    private static void assertOrdinaryBack(webhtml page) {
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertFalse(interstitial(page).shown);
    }

    @Test
    public void backIsOrdinaryWithoutLoadedInterstitialOrWhenOffline() {
        assertOrdinaryBack(open("eng/index_female.html").get());

        // The page is created online with a loaded ad and goes offline only before Back, so the
        // connection is checked at the press.
        AdShadows.Interstitial.loaded = true;
        webhtml page = open("eng/index_female.html").get();
        TestNetwork.offline();
        assertOrdinaryBack(page);
    }

    @Test
    public void backWithLoadedInterstitialShowsItAndFinishesWhenDismissed() {
        AdShadows.Interstitial.loaded = true;
        webhtml page = open("eng/index_female.html").get();
        page.onBackPressed();
        AdShadows.Interstitial ad = interstitial(page);
        assertTrue(ad.shown);
        // While the ad is up the page stays open; finishing waits for the dismissal callback.
        assertFalse(page.isFinishing());
        // Passes null as the ad, so the dismissal handling must not depend on its argument.
        ad.listener.onInterstitialDismissed(null);
        assertTrue(page.isFinishing());
    }
}
