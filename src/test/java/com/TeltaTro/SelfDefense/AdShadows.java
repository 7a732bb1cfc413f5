package com.TeltaTro.SelfDefense;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test-only shadows of the ad SDK's ads, which never load here: they record what the app asks of
 * them, and a test may say that the interstitial has loaded.
 */
public class AdShadows {

    @Implements(AdView.class)
    public static class Banner extends ShadowViewGroup {
        boolean loadRequested;
        boolean destroyed;

        @Implementation
        protected void loadAd() {
            loadRequested = true;
        }

        @Implementation
        protected void destroy() {
            destroyed = true;
        }
    }

    @Implements(InterstitialAd.class)
    public static class Interstitial {
        static boolean loaded;
        boolean loadRequested;
        boolean shown;
        boolean destroyed;
        InterstitialAdListener listener;

        @Implementation
        protected void loadAd() {
            loadRequested = true;
        }

        @Implementation
        protected boolean isAdLoaded() {
            return loaded;
        }

        @Implementation
        protected boolean show() {
            shown = true;
            return true;
        }

        @Implementation
        protected void setAdListener(InterstitialAdListener adListener) {
            listener = adListener;
        }

        @Implementation
        protected void destroy() {
            destroyed = true;
        }
    }
}
