package com.calletro.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import host.cdn.CdnStandIn;
import host.keystore.AndroidKeyStoreStandIn;

/**
 * Starts the app under Robolectric, the host here, and prints the app's log:
 * {@code mvn -B -q test -Dtest=StartApp}. Robolectric creates CustomApplication from the manifest;
 * the CDN stand-in (stubs/host/cdn) serves the app's host.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AndroidKeyStoreStandIn.install();
        System.out.println("CDN stand-in serving " + CdnStandIn.ROOT + " at " + CdnStandIn.start().url("/"));
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg + (item.throwable != null ? " " + item.throwable : ""));
        }
    }
}
