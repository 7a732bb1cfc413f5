/*
 * Starts the Audience Network ad library once, when the application process is created and before
 * any activity runs.
 */
package com.TeltaTro.SelfDefense;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class ApplicationClass extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

    }

}
