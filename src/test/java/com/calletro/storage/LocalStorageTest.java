/*
 * Exercises LocalStorage's plain and secure stores. They keep values per namespace independently
 * of each other, each namespace records its own name under NAMESPACE_NAME_TAG, and whole
 * namespaces can be removed. When no secure repository is given, secure calls return null or an
 * empty list. All tests share the LocalStorage singleton.
 */
package com.calletro.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import host.keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {

    private final LocalStorage storage = LocalStorage.INSTANCE;

    @Before
    public void installKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void plainAndSecureStoresKeepTheirOwnValues() {
        storage.set("token", "plain", "auth");
        // The same key and namespace in the secure store leave the plain value untouched, as the
        // two reads below show.
        storage.setSecure("token", "secret", "auth");
        assertEquals("plain", storage.get("token", "auth"));
        assertEquals("secret", storage.getSecure("token", "auth"));
        assertEquals("auth", storage.getNamespace("auth").get(SharedPreferencesRepositoryBase.NAMESPACE_NAME_TAG));
        assertTrue(storage.getNamespaces().contains("auth"));
        assertTrue(storage.getSecureNamespaces().contains("auth"));

        storage.setSecure(Collections.singletonMap("other", "x"), "auth");
        assertEquals("x", storage.getSecureNamespace("auth").get("other"));
        // Removing the secure key does not touch the plain store's value for the same key.
        storage.removeSecure("token", "auth");
        assertNull(storage.getSecure("token", "auth"));
        assertEquals("plain", storage.get("token", "auth"));
    }

    @Test
    public void namespacesAreRemovedWhole() {
        storage.set(Collections.singletonMap("a", "1"), "gone");
        // set accepts a null value without failing, and the namespace still reads "a" afterwards.
        storage.set("b", null, "gone");
        assertEquals("1", storage.get("a", "gone"));
        storage.removeNamespace("gone");
        assertNull(storage.getNamespace("gone"));
        assertTrue(!storage.getNamespaces().contains("gone"));
        // remove on a namespace that held nothing still leaves the namespace present afterwards,
        // reporting its name tag.
        storage.remove("a", "kept");
        assertEquals("kept", storage.getNamespace("kept").get(SharedPreferencesRepositoryBase.NAMESPACE_NAME_TAG));
    }

    @Test
    public void withoutRepositoriesNothingIsStored() {
        // init gets a plain repository and null for the secure one; after that, secure writes and
        // reads return null and no secure namespaces are listed.
        storage.init(new SharedPreferencesRepository(org.robolectric.RuntimeEnvironment.getApplication()), null);
        assertNull(storage.setSecure("k", "v", "ns"));
        assertNull(storage.getSecure("k", "ns"));
        assertEquals(Collections.emptyList(), storage.getSecureNamespaces());
    }
}
