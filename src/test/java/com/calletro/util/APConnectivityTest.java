/*
 * Checks APConnectivity's answers for Wi-Fi, mobile and no network by setting the active network
 * on the shadow ConnectivityManager. connect builds a connected NetworkInfo of the given type and
 * subtype, or clears the active network when connected is false. Speed depends on the type and,
 * for mobile, on the subtype.
 */
package com.calletro.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class APConnectivityTest {

    /**
     * type and subType are ignored when connected is false, because the active network becomes
     * null.
     */
    private void connect(int type, int subType, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void wifiIsConnectedAndFast() {
        connect(ConnectivityManager.TYPE_WIFI, 0, true);
        assertTrue(APConnectivity.isConnected(AppContext.get()));
        assertTrue(APConnectivity.isConnectedToWifi());
        assertFalse(APConnectivity.isConnectedToMobile());
        // Wi-Fi counts as fast even with subtype 0.
        assertTrue(APConnectivity.isConnectedFast());
    }

    @Test
    public void mobileSpeedDependsOnTheSubtype() {
        // On mobile, LTE counts as fast while EDGE, set next, counts as slow.
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        assertTrue(APConnectivity.isConnectedToMobile());
        assertTrue(APConnectivity.isConnectedFast());
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true);
        assertFalse(APConnectivity.isConnectedFast());
        // isConnectionFast takes the type and subtype directly instead of reading the active
        // network; it does not count mobile NR as fast, nor Ethernet.
        assertFalse(APConnectivity.isConnectionFast(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR));
        assertFalse(APConnectivity.isConnectionFast(ConnectivityManager.TYPE_ETHERNET, 0));
    }

    @Test
    public void noNetworkIsNotConnected() {
        connect(0, 0, false);
        assertFalse(APConnectivity.isConnected(AppContext.get()));
        assertFalse(APConnectivity.isConnectedToWifi());
        assertFalse(APConnectivity.isConnectedFast());
        // OSUtil.hasNetworkConnection agrees with APConnectivity when there is no active network.
        assertFalse(OSUtil.hasNetworkConnection(AppContext.get()));
    }
}
