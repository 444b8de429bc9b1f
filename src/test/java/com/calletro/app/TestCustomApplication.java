package com.calletro.app;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.calletro.util.AppData;

import host.cdn.CdnStandIn;
import host.keystore.AndroidKeyStoreStandIn;

/**
 * The app as the tests start it (robolectric.properties), on the host's key store. Offline, so
 * that no data load runs beside a test, unless a test wants the start's load: then the CDN
 * stand-in is up before the app starts.
 */
public class TestCustomApplication extends CustomApplication {

    public static boolean online;

    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        // A new process's app data: none of what an earlier test left.
        AppData._instance = null;
        if (online) {
            try {
                CdnStandIn.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else {
            shadowOf(getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        super.onCreate();
    }
}
