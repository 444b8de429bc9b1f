/*
 * Checks that APAppMetaData.buildUrl joins its segments under the app's base URL on the local test
 * host, with slashes between them and a space percent-encoded as %20.
 */
package com.calletro.zapp.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class APAppMetaDataTest {

    @Test
    public void urlsAreBuiltFromTheAppsMetadataOnTheConfiguredHost() {
        String app = "https://localhost:18443/zapp/accounts/calletro-demo/apps/com.calletro/google_play/1.0.0/";
        assertEquals(app + "remote_configurations/remote_configurations.json",
                APAppMetaData.buildUrl("remote_configurations", "remote_configurations.json"));
        assertEquals(app + "bundles/rn%20root/index.bundle", APAppMetaData.buildUrl("bundles", "rn root", "index.bundle"));
    }
}
