/*
 * Robolectric shadows that stand in for the ad SDK's classes in tests. Sdk counts each initialize
 * call, then forwards it to the SDK's own static method through SdkReflector, so real
 * initialization still runs. Banner and Interstitial replace loading, showing and destroying with
 * flags on the shadow, which Robolectric creates once per shadowed object. Interstitial also keeps
 * the listener it is given, and it answers isAdLoaded from one static flag that every instance
 * shares.
 */
package com.TeltaTro.SelfDefense;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Test-only shadows of the ad SDK, whose ads never load here: they record what the app asks of it,
 * and a test may say that the interstitial has loaded.
 */
public class AdShadows {

    /** Counts the SDK's initializations and lets each run as it is. */
    @Implements(AudienceNetworkAds.class)
    public static class Sdk {
        /**
         * Static, so it counts calls from every caller rather than per object. AppStartTest
         * expects exactly 1 after the whole launch chain.
         */
        static int initializations;

        @Implementation
        protected static void initialize(Context context) {
            initializations++;
            // Calling AudienceNetworkAds.initialize directly here would re-enter this shadow and
            // recurse, so the call goes through the reflector.
            reflector(SdkReflector.class).initialize(context);
        }
    }

    @ForType(AudienceNetworkAds.class)
    interface SdkReflector {
        @Static
        @Direct
        void initialize(Context context);
    }

    @Implements(AdView.class)
    public static class Banner extends ShadowViewGroup {
        /**
         * Set only by the calls below; no real ad request is made.
         */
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
        /**
         * Shared by all interstitials. Tests must set it before the activity asks, and reset it
         * between tests.
         */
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
            // Reports success without displaying anything. Dismissal happens only when a test
            // invokes the stored listener.
            shown = true;
            return true;
        }

        @Implementation
        protected void setAdListener(InterstitialAdListener adListener) {
            // Kept so a test can fire onInterstitialDismissed itself.
            listener = adListener;
        }

        @Implementation
        protected void destroy() {
            destroyed = true;
        }
    }
}
