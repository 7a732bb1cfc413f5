/*
 * Drives NetworkUtils.isNetworkConnected with the application context while TestNetwork sets both
 * network types. Connected holds when either type is CONNECTED; CONNECTING counts as not
 * connected, and a type with no network info must be handled without error.
 */
package com.TeltaTro.SelfDefense;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The connection check that every screen's online and offline paths rest on. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    /**
     * Each call overwrites both types, so earlier calls in the same test leave no trace.
     */
    private boolean connected(State mobile, State wifi) {
        TestNetwork.set(mobile, wifi);
        return NetworkUtils.isNetworkConnected(RuntimeEnvironment.getApplication());
    }

    @Test
    public void connectedWhenMobileOrWifiIsConnected() {
        assertTrue(connected(State.CONNECTED, null));
        assertTrue(connected(null, State.CONNECTED));
        assertTrue(connected(State.DISCONNECTED, State.CONNECTED));
    }

    @Test
    public void notConnectedWhenConnectingDisconnectedOrAbsent() {
        assertFalse(connected(State.CONNECTING, State.CONNECTING));
        assertFalse(connected(State.DISCONNECTED, State.DISCONNECTED));
        // Both types report no NetworkInfo here, so the check must cope with null.
        assertFalse(connected(null, null));
    }
}
