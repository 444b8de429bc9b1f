/*
 * Checks that BundleRepository downloads a React Native bundle from the MockWebServer, stores the
 * same bytes at a local path, answers a second request for the same URL from that copy without
 * another HTTP request, and reports a failed download to the error callback. fetch turns the
 * callback API into a return value by idling the main looper until one of the callbacks fires.
 */
package com.calletro.reactnative.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.calletro.plugin_manager.reactnative.ReactNativeBasePlugin;
import com.calletro.reactnative.ReactHost;
import com.calletro.util.AppContext;
import com.calletro.util.ui.APUIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import host.cdn.CdnStandIn;
import kotlin.Unit;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class BundleRepositoryTest {

    @Test
    public void bundleIsDownloadedKeptAndReused() throws Exception {
        MockWebServer cdn = CdnStandIn.start();
        String url = ReactNativeBasePlugin.getBundleURL(APUIUtils.getSingleBundleVersion());
        BundleRepository repository = new BundleRepository(AppContext.get());

        String path = (String) fetch(repository, url);
        // The served file sits under CdnStandIn.ROOT at the URL's path from "zapp/" onward, so the
        // stored copy can be compared byte for byte.
        File served = new File(CdnStandIn.ROOT, url.substring(url.indexOf("zapp/")));
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(new File(path).toPath()));
        // The request count is taken after the first fetch; an unchanged count after the second
        // fetch shows that the stored path was returned without contacting the server.
        int requests = cdn.getRequestCount();
        assertEquals(path, fetch(repository, url));
        assertEquals(requests, cdn.getRequestCount());

        assertTrue(fetch(repository, ReactNativeBasePlugin.getBundleURL("no-such-version")) instanceof VolleyError);
    }

    /** The path, or the error, that the repository hands back for the url. */
    public static Object fetch(BundleRepository repository, String url) throws InterruptedException {
        // A one-element array lets the lambdas write the result; if neither callback fires within
        // idleUntil's ten seconds, fetch returns null.
        Object[] result = {null};
        repository.getExistingReactNativeBundlePathAsync(url, path -> {
            result[0] = path;
            // The callbacks are Kotlin function types, so each one must return Unit.INSTANCE.
            return Unit.INSTANCE;
        }, error -> {
            result[0] = error;
            return Unit.INSTANCE;
        });
        ReactHost.idleUntil(() -> result[0] != null);
        return result[0];
    }
}
