package com.calletro.analytics.adapters;

import java.util.Map;

public final class ParamsGetters {
    public static final ParamsGetters INSTANCE;

    static {
        INSTANCE = new ParamsGetters();
    }

    public final Integer getInt(Map<String, ? extends Object> map, String key) {
        int value;
        // A null map, a missing key, or a value that is neither String nor Number all yield null.
        if (map == null) {
            return null;
        }
        Object object = map.get(key);
        if (object instanceof String) {
            // Parsed as double and truncated toward zero: "12.9" gives 12 and "-1.5" gives -1.
            // Non-numeric text throws NumberFormatException.
            value = (int) Double.parseDouble((String) object);
        } else if (object instanceof Number) {
            value = ((Number) object).intValue();
        } else {
            return null;
        }
        return value;
    }

    public final Long getLong(Map<String, ? extends Object> map, String key) {
        long value;
        if (map == null) {
            return null;
        }
        Object object = map.get(key);

        if (object instanceof String) {
            // A double is exact up to 2^53, so ids and millisecond timestamps keep every digit.
            value = (long) Double.parseDouble((String) object);
        } else if (object instanceof Number) {
            value = ((Number) object).longValue();
        } else {
            return null;
        }
        return value;
    }
}
