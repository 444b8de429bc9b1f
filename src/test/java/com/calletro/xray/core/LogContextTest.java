/*
 * Checks two rules of LogContext. Keys that are not Strings, such as the Integer 1, are never
 * found or removed, while a null key still is. asMap hands back the context object itself, so a
 * put through the map shows up in count, keySet and values.
 */
package com.calletro.xray.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class LogContextTest {

    @Test
    public void onlyStringKeysAreLookedUpOrRemoved() {
        LogContext context = new LogContext();
        context.put("user", "u1");
        context.put(null, "none");
        assertEquals("u1", context.get("user"));
        assertNull(context.get(1));
        assertFalse(context.containsKey(1));
        assertFalse(context.containsKey(null));
        assertEquals("none", context.getOrDefault(null, "d"));
        assertEquals("d", context.getOrDefault(1, "d"));
        assertNull(context.remove(1));
        assertFalse(context.remove(1, "u1"));
        // remove(key, value) is true only when that key holds that value, so after the null entry
        // goes, only "user" is left to remove and size ends at 0.
        assertTrue(context.remove(null, "none"));
        assertEquals("u1", context.remove("user"));
        assertEquals(0, context.size());
    }

    @Test
    public void asMapIsTheSameLiveInstance() {
        LogContext context = new LogContext();
        Map<String, Object> map = context.asMap();
        assertSame(context, map);
        map.put("k", "v");
        assertEquals(1, context.count());
        assertTrue(context.keySet().contains("k"));
        assertTrue(context.values().contains("v"));
    }
}
