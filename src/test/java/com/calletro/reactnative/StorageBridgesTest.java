/*
 * Drives the local- and session-storage bridge modules through a React host the way JavaScript
 * calls would, and checks that each write lands in the matching store singleton and that each read
 * comes back through its promise. Both stores get the key "token" in the namespace "auth" with
 * different values, so the test also shows that the two stores keep separate values for the same
 * key.
 */
package com.calletro.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.calletro.session.SessionStorage;
import com.calletro.storage.LocalStorage;
import com.facebook.react.bridge.PromiseImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class StorageBridgesTest {

    @Test
    public void javaScriptWritesAndReadsLocalAndSessionStorage() {
        // The bridge package is started on a set-up activity so both bridge modules exist before
        // they are looked up; ReactHost.module throws AssertionError if either one is missing.
        ReactHost host = new ReactHost(Robolectric.buildActivity(Activity.class).setup().get(), new APReactNativeBridgePackage());
        ReactNativeLocalStorageBridge local = host.module(ReactNativeLocalStorageBridge.class);
        ReactNativeSessionStorageBridge session = host.module(ReactNativeSessionStorageBridge.class);

        PromiseImpl written = new PromiseImpl();
        local.setItem("token", "kept", "auth", written);
        session.setItem("token", "for-now", "auth", new PromiseImpl());
        // The promise is checked straight after setItem with no looper idling, so the bridge
        // settles it before the call returns.
        assertEquals(true, written.value);
        assertEquals("kept", LocalStorage.INSTANCE.get("token", "auth"));
        assertEquals("for-now", SessionStorage.INSTANCE.get("token", "auth"));

        PromiseImpl localRead = new PromiseImpl();
        local.getItem("token", "auth", localRead);
        PromiseImpl sessionRead = new PromiseImpl();
        session.getItem("token", "auth", sessionRead);
        PromiseImpl missing = new PromiseImpl();
        session.getItem("token", "other", missing);
        assertEquals("kept", localRead.value);
        assertEquals("for-now", sessionRead.value);
        // settled counts how often the promise was settled; 1 with a null value means a read in a
        // namespace that holds nothing for the key settles once, with null.
        assertEquals(1, missing.settled);
        assertNull(missing.value);
    }
}
