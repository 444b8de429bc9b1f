/*
 * Checks that SessionStorage keeps values per namespace: the calls without a namespace use one
 * separate from "player". getAll returns a namespace as JSON text, or an empty string for an
 * unknown namespace.
 */
package com.calletro.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionStorageTest {

    @Test
    public void valuesAreKeptByNamespaceAndListedAsJson() throws Exception {
        SessionStorage.INSTANCE.set("color", "red", "player");
        SessionStorage.INSTANCE.set("size", "12", "player");
        SessionStorage.INSTANCE.set("color", "blue");
        assertEquals("red", SessionStorage.INSTANCE.get("color", "player"));
        assertEquals("blue", SessionStorage.INSTANCE.get("color"));
        // size was written only to "player", so the call without a namespace finds nothing.
        assertNull(SessionStorage.INSTANCE.get("size"));
        JSONObject all = new JSONObject(SessionStorage.INSTANCE.getAll("player"));
        assertEquals(2, all.length());
        assertEquals("12", all.getString("size"));
        assertEquals("", SessionStorage.INSTANCE.getAll("unknown"));
    }
}
