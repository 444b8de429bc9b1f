/*
 * Checks numeric readers over loosely typed maps, and typed map getters that return null when a
 * value has another type.
 */
package com.calletro.analytics.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.HashMap;
import java.util.Map;

import app.player.MapUtils;

import org.junit.Test;

public class ParamsGettersTest {

    @Test
    public void numbersAndNumericTextAreRead() {
        Map<String, Object> map = new HashMap<>();
        map.put("text", "12.9");
        map.put("negative", "-1.5");
        map.put("number", 7.8d);
        map.put("big", "123456789");
        map.put("flag", true);
        // Numeric text is parsed as a decimal and truncated toward zero: 12.9 gives 12 and -1.5
        // gives -1.
        assertEquals(Integer.valueOf(12), ParamsGetters.INSTANCE.getInt(map, "text"));
        assertEquals(Integer.valueOf(-1), ParamsGetters.INSTANCE.getInt(map, "negative"));
        // A Double value is truncated the same way, 7.8 to 7.
        assertEquals(Integer.valueOf(7), ParamsGetters.INSTANCE.getInt(map, "number"));
        assertEquals(Integer.valueOf(123456789), ParamsGetters.INSTANCE.getInt(map, "big"));
        map.put("time", "1700000000123");
        // Thirteen-digit text exceeds int range, so it is read here as a long.
        assertEquals(Long.valueOf(1700000000123L), ParamsGetters.INSTANCE.getLong(map, "time"));
        // A Boolean is neither a number nor text, so the reader returns null; a missing key or a
        // null map also gives null.
        assertNull(ParamsGetters.INSTANCE.getInt(map, "flag"));
        assertNull(ParamsGetters.INSTANCE.getLong(map, "missing"));
        assertNull(ParamsGetters.INSTANCE.getInt(null, "text"));
        map.put("word", "abc");
        // Non-numeric text throws NumberFormatException instead of returning null.
        assertThrows(NumberFormatException.class, () -> ParamsGetters.INSTANCE.getInt(map, "word"));
    }

    @Test
    public void mapUtilsReturnOnlyValuesOfTheAskedType() {
        Map<String, Object> inner = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("inner", inner);
        map.put("name", "n");
        assertEquals(inner, MapUtils.getMap(map, "inner"));
        // A value of the wrong type gives null rather than a cast failure or a string conversion.
        assertNull(MapUtils.getMap(map, "name"));
        assertEquals("n", MapUtils.getString(map, "name"));
        assertNull(MapUtils.getString(map, "inner"));
        assertNull(MapUtils.getString(map, "missing"));
    }
}
