/*
 * Converts org.json values into React Native writable maps and arrays for the bridge. The static
 * methods delegate to one shared Companion instance, whose jsonObjectToWritableMap and
 * jsonArrayToWritableArray walk their input and push each value through pushToReactMap or
 * pushToReactArray. Those push methods recurse back into the two converters for nested JSONObject
 * and JSONArray values, so any depth of nesting is handled. A JSONException is rethrown unchanged
 * as an undeclared throw, not wrapped.
 */
package com.calletro.reactnative.utils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DataUtils {

    /**
     * Here Companion resolves to the static field below rather than the nested class, so each
     * wrapper call goes to that one shared instance.
     */
    public static final WritableArray jsonArrayToWritableArray(JSONArray json) {
        return Companion.jsonArrayToWritableArray(json);
    }

    public static final WritableMap jsonObjectToWritableMap(JSONObject json) {
        return Companion.jsonObjectToWritableMap(json);
    }

    public static final void pushToReactArray(WritableArray array, Object value) {
        Companion.pushToReactArray(array, value);
    }

    public static final void pushToReactMap(WritableMap map, String key, Object value) {
        Companion.pushToReactMap(map, key, value);
    }

    public static final class Companion {
        public Companion() {

        }

        public final WritableMap jsonObjectToWritableMap(JSONObject json) {
            WritableMap writableMap = new WritableNativeMap();
            try {
                // Keys are visited in the JSONObject's own iteration order.
                for (Iterator<String> iterator = json.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    pushToReactMap(writableMap, key, json.get(key));

                }
            } catch (JSONException e) {
                // Writing throw sneakyThrow(e) lets the compiler treat this branch as ending,
                // while the exception actually thrown is the original JSONException.
                throw sneakyThrow(e);
            }
            return writableMap;
        }

        /**
         * Java null and JSONObject.NULL become putNull. Any value matching no branch is skipped
         * without error, so the key is absent.
         */
        public final void pushToReactMap(WritableMap map,
                                         String key,
                                         Object value) {
            // The branch order fixes the mapping: a Long goes to putDouble, so 2^53 + 1 =
            // 9007199254740993 arrives as 9007199254740992, while an Integer keeps putInt;
            // ready-made writable maps and arrays are inserted as they are before the JSON types
            // are checked.
            if (value == null || value == JSONObject.NULL) {
                map.putNull(key);
            } else if (value instanceof Double || value instanceof Long) {
                map.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof WritableMap) {
                map.putMap(key, (ReadableMap) value);
            } else if (value instanceof WritableArray) {
                map.putArray(key, (ReadableArray) value);
            } else if (value instanceof String) {
                map.putString(key, (String) value);
            } else if (value instanceof JSONObject) {
                map.putMap(key, jsonObjectToWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.putArray(key, jsonArrayToWritableArray((JSONArray) value));
            }

        }

        public final WritableArray jsonArrayToWritableArray(JSONArray json) {
            WritableArray writableArray = new WritableNativeArray();
            try {
                int index = 0;
                // index runs from 0 to length() - 1 inclusive; for an empty array last is -1 and
                // the body never runs.
                for (int last = json.length() - 1; index <= last; ++index) {
                    pushToReactArray(writableArray, json.get(index));
                }
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }

            return writableArray;
        }

        public final void pushToReactArray(WritableArray array,
                                           Object value) {
            // Uses the same type order as pushToReactMap, so a value converts alike in arrays and
            // maps; a value matching no branch is skipped, leaving the array shorter than its
            // source.
            if (value == null || value == JSONObject.NULL) {
                array.pushNull();
            } else if (value instanceof Double || value instanceof Long) {
                array.pushDouble(((Number) value).doubleValue());
            } else if (value instanceof Integer) {
                array.pushInt((Integer) value);
            } else if (value instanceof Boolean) {
                array.pushBoolean((Boolean) value);
            } else if (value instanceof WritableMap) {
                array.pushMap((ReadableMap) value);
            } else if (value instanceof WritableArray) {
                array.pushArray((ReadableArray) value);
            } else if (value instanceof String) {
                array.pushString((String) value);
            } else if (value instanceof JSONObject) {
                array.pushMap(jsonObjectToWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                array.pushArray(jsonArrayToWritableArray((JSONArray) value));
            }
        }

        // Rethrows a checked exception unchanged without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Created once when the class initialises and shared by all the static wrapper methods.
     */
    public static final Companion Companion = new Companion();


}
