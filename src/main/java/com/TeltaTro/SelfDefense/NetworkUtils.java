/*
 * Reports whether the mobile or Wi-Fi network is in the CONNECTED state; MainActivity and webhtml
 * call it before opening pages or showing ads.
 */
package com.TeltaTro.SelfDefense;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null for network types the device does not have
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // True if either transport is connected; for example, mobile DISCONNECTED with Wi-Fi
        // CONNECTED returns true, while any other mix, including both null or states such as
        // CONNECTING, ends in false.
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)

                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            //we are connected to a network
            return true;
        } else if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.DISCONNECTED)

                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.DISCONNECTED)) {
            return false;
        }
        return false;
    }
}
