/*
 * Robolectric shadow that swaps the SDK's dex-load error report for a no-op.
 */
package com.TeltaTro.SelfDefense;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: the ad SDK's dex can't load under Robolectric, and it would then sometimes send an
 * error report to its maker's host. No test may send traffic off this machine, so the report is
 * dropped.
 */
@Implements(className = "com.facebook.ads.internal.dynamicloading.DexLoadErrorReporter")
public class ShadowDexLoadErrorReporter {
    /**
     * Robolectric matches by name and parameter types, so this signature must equal the SDK's for
     * the shadow to apply.
     */
    @Implementation
    protected static void reportDexLoadingIssue(Context context, String message, double sampling) {
    }
}
