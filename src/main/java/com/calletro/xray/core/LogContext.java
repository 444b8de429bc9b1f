/*
 * A HashMap from String keys to values whose read, remove and view methods are final overrides,
 * routed through named helpers that call the HashMap versions directly. Lookups drop non-String
 * keys before they reach the map, while put and the other inherited methods stay unchanged.
 */
package com.calletro.xray.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LogContext extends HashMap<String, Object> {

    /**
     * The helpers call super rather than the overrides: entrySet delegates here, so calling
     * entrySet from here would recurse without end.
     */
    public Set entries() {
        return super.entrySet();
    }

    public Object getOrDefaultValue(final String key, final Object defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    public boolean hasKey(final String key) {
        return super.containsKey(key);
    }

    public Object getValue(final String key) {
        return super.get(key);
    }

    public boolean removeEntry(final String key, final Object value) {
        return super.remove(key, value);
    }

    public Object removeKey(final String key) {
        return super.remove(key);
    }

    public Set keys() {
        return super.keySet();
    }

    public Collection allValues() {
        return super.values();
    }

    public int count() { return super.size(); }

    /**
     * Returns this object, not a copy, so changes through the returned map change the context.
     */
    public Map<String, Object> asMap() { return this; }

    // Map overrides: lookups and removals only accept String (or null) keys

    @Override
    public final boolean containsKey(final Object key) {
        // Null and non-String keys give false, as in containsKey(1); get and one-argument remove
        // likewise return null for them.
        if (key instanceof String) {
            return hasKey((String) key);
        }
        return false;
    }

    @Override
    public final Set<Map.Entry<String, Object>> entrySet() { return entries(); }

    @Override
    public final Object get(final Object key) {
        if (key instanceof String) {
            return getValue((String) key);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(final Object key, final Object defaultValue) {
        // Unlike get and containsKey, a null key reaches the map here and in two-argument remove,
        // so an entry stored under a null key is found.
        if (key == null || key instanceof String) {
            return getOrDefaultValue((String) key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public final Set<String> keySet() { return keys(); }

    @Override
    public final Object remove(final Object key) {
        if (key instanceof String) {
            return removeKey((String) key);
        }
        return null;
    }

    @Override
    public final boolean remove(final Object key, final Object value) {
        if (key == null || key instanceof String) {
            return removeEntry((String) key, value);
        }
        return false;
    }

    @Override
    public final int size() { return count(); }

    @Override
    public final Collection<Object> values() { return allValues(); }


}
