/*
 * Writes NetworkInfo entries into the application's shadow ConnectivityManager, where NetworkUtils
 * reads them. offline() means mobile is disconnected and there is no Wi-Fi entry.
 */
package com.TeltaTro.SelfDefense;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Sets what the device reports for its mobile and Wi-Fi networks; null means it has none. */
final class TestNetwork {
    static void set(NetworkInfo.State mobile, NetworkInfo.State wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both types are written on every call, replacing whatever was set before.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
    }

    static void offline() {
        set(NetworkInfo.State.DISCONNECTED, null);
    }

    private static NetworkInfo info(int type, NetworkInfo.State state) {
        if (state == null) {
            return null;
        }
        // Maps by constant name: CONNECTED, CONNECTING and DISCONNECTED exist in both enums.
        // State.UNKNOWN has no DetailedState of that name, so valueOf would throw
        // IllegalArgumentException.
        NetworkInfo.DetailedState detailed = NetworkInfo.DetailedState.valueOf(state.name());
        // Arguments are detailed state, network type, subtype 0, available = true, and the coarse
        // state that connectivity checks read.
        return ShadowNetworkInfo.newInstance(detailed, type, 0, true, state);
    }
}
