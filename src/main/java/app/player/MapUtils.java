package app.player;

import java.util.Map;

public final class MapUtils {

    public static <V> Map<String, Object> getMap(Map<String, ? extends V> properties, String key) {
        V v = properties.get(key);
        // A missing key, a null value and a non-Map value all return null.
        if (!(v instanceof Map)) {
            return null;
        }
        // Unchecked cast: the map's keys are not verified to be strings.
        return (Map<String, Object>) v;
    }

    public static <V> String getString(Map<String, ? extends V> properties, String key) {
        V v = properties.get(key);
        if (!(v instanceof String)) {
            return null;
        }
        return (String) v;
    }

}
