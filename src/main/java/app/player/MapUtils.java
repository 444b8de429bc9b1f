/*
 * Fetches a map entry by key and returns it only when it is the Map or String asked for, otherwise
 * null.
 */
package app.player;

import java.util.Map;

public final class MapUtils {

    public static <V> Map<String, Object> getMap(Map<String, ? extends V> properties, String key) {
        V value = properties.get(key);
        // A missing key, a null value and a wrong type all give null alike.
        if (!(value instanceof Map)) {
            return null;
        }
        return (Map<String, Object>) value;
    }

    public static <V> String getString(Map<String, ? extends V> properties, String key) {
        V value = properties.get(key);
        if (!(value instanceof String)) {
            return null;
        }
        return (String) value;
    }

}
