/*
 * Round-trips a JSON object into a React WritableMap through DataUtils.jsonObjectToWritableMap and
 * back through ConversionUtils.readableMapToJson, checking that strings, numbers, booleans, nulls,
 * arrays and nested objects survive both steps.
 */
package com.calletro.reactnative.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversionsTest {

    @Test
    public void jsonReachesJavaScriptAndComesBack() throws Exception {
        // time is beyond the int range, so it is read as a double on the map side and as a long
        // after the return trip; 1700000000000 fits in a double exactly.
        JSONObject json = new JSONObject("{\"title\":\"News\",\"count\":3,\"price\":2.5,\"time\":1700000000000,"
                + "\"live\":true,\"none\":null,\"tags\":[\"a\",null,2.5],\"nested\":{\"id\":7}}");

        WritableMap map = DataUtils.jsonObjectToWritableMap(json);
        assertEquals(3, map.getInt("count"));
        assertEquals(1700000000000d, map.getDouble("time"), 0);
        // JSON null, both as a field and inside an array, becomes the map's Null type and comes
        // back as JSONObject.NULL, or as a bare null in the array text.
        assertEquals(ReadableType.Null, map.getType("none"));
        assertEquals(ReadableType.Null, map.getArray("tags").getType(1));
        assertEquals(7, map.getMap("nested").getInt("id"));

        JSONObject back = ConversionUtils.readableMapToJson(map);
        assertEquals("News", back.getString("title"));
        assertEquals(2.5, back.getDouble("price"), 0);
        assertEquals(1700000000000L, back.getLong("time"));
        assertTrue(back.getBoolean("live"));
        assertEquals(JSONObject.NULL, back.get("none"));
        // The 2.5 in the array stays a decimal, and the null at index 1 is kept rather than
        // dropped.
        assertEquals("[\"a\",null,2.5]", back.getJSONArray("tags").toString());
        assertEquals(7, back.getJSONObject("nested").getInt("id"));
    }
}
