/*
 * Covers both serialization paths in SerializationUtils. The first is JSON through Gson, including
 * extracting one property with toJsonNode. The second is Java object streams, including rejecting
 * input that is not such a stream and objects that cannot be written.
 */
package com.calletro.util.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;

public class SerializationUtilsTest {

    @Test
    public void jsonRoundTripsThroughTheSharedGson() {
        // A LinkedHashMap keeps "a" before "b", so the JSON string can be compared exactly.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", "two");
        String json = SerializationUtils.toJson(map);
        assertEquals("{\"a\":1,\"b\":\"two\"}", json);
        // The TypeToken keeps the List<String> element type that a plain Class would lose.
        List<String> list = SerializationUtils.fromJson("[\"x\",\"y\"]", new TypeToken<List<String>>() {}.getType());
        assertEquals(Arrays.asList("x", "y"), list);
        // The cast selects the String overload; null input yields null, not an exception.
        assertNull(SerializationUtils.fromJson((String) null, Map.class));
    }

    @Test
    public void jsonNodeGivesThePropertyOrTheWholeObject() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", 2);
        // An existing property is returned as its own JSON text, so the value 1 becomes "1".
        assertEquals("1", SerializationUtils.toJsonNode(map, "a"));
        // With no "c" property, the whole object's JSON is returned instead.
        assertEquals("{\"a\":1,\"b\":2}", SerializationUtils.toJsonNode(map, "c"));
        // An array is not a JSON object, so asking it for a property throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> SerializationUtils.toJsonNode(new int[]{1}, "a"));
    }

    @Test
    public void javaSerializationRoundTripsAndRejectsOtherBytes() throws Exception {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        assertEquals(list, SerializationUtils.javaDeserialize(SerializationUtils.javaSerialize(list)));
        // Bytes without an object-stream header are refused as StreamCorruptedException.
        assertThrows(StreamCorruptedException.class, () -> SerializationUtils.javaDeserialize("plain".getBytes()));
        // Object is not Serializable, and the resulting NotSerializableException is an
        // IOException.
        assertThrows(IOException.class, () -> SerializationUtils.javaSerialize(new Object()));
    }
}
