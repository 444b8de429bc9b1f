/*
 * Converts React Native bridge maps and arrays into org.json objects, recursing through nested
 * values. readableMapToJson and toJsonArray call each other for each nested map or array, and
 * every number is read as a double, so an integer 3 arrives as 3.0. The two methods treat
 * conversion errors differently: the map version skips the failing key, while the array version
 * lets the exception propagate.
 */
package com.calletro.reactnative.utils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversionUtils {
    /**
     * Returns null for a null map and an empty object for an empty one.
     */
    public static JSONObject readableMapToJson(ReadableMap readableMap) {
        JSONObject object = new JSONObject();

        if(readableMap == null) {
            return null;
        }

        ReadableMapKeySetIterator iter = readableMap.keySetIterator();
        if(!iter.hasNextKey()) {
            return object;
        }
        while (iter.hasNextKey()) {
            String key = iter.nextKey();
            ReadableType readableType = readableMap.getType(key);


            // A JSONException for one key, including one thrown by a nested toJsonArray call,
            // skips only that key; the remaining keys are still copied.
            try {
                switch (readableType) {
                    case Null:
                        object.put(key, JSONObject.NULL);
                        break;
                    case Boolean:
                        object.put(key, readableMap.getBoolean(key));
                        break;
                    case Number:
                        object.put(key, readableMap.getDouble(key));
                        break;
                    case String:
                        object.put(key, readableMap.getString(key));
                        break;
                    case Map:
                        object.put(key, ConversionUtils.readableMapToJson(
                                readableMap.getMap(key)));
                        break;
                    case Array:
                        object.put(key, ConversionUtils.toJsonArray(
                                readableMap.getArray(key)));
                        break;
                }
            } catch (JSONException e) {
                // skip entries that cannot be converted
            }
        }
        return object;
    }

    /**
     * A null array yields an empty array.
     */
    public static JSONArray toJsonArray(ReadableArray readableArray) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if(readableArray != null) {
            // A JSONException here is not caught, so it aborts the whole array; when the array
            // sits inside a map, readableMapToJson then drops just the key holding it.
            for (int i = 0; i < readableArray.size(); i++) {
                switch (readableArray.getType(i)) {
                    case Null:
                        jsonArray.put(JSONObject.NULL);
                        break;
                    case String:
                        jsonArray.put(readableArray.getString(i));
                        break;
                    case Boolean:
                        jsonArray.put(readableArray.getBoolean(i));
                        break;
                    case Number:
                        jsonArray.put(readableArray.getDouble(i));
                        break;
                    case Map:
                        // readableMapToJson returns null only for a null map, so a present nested
                        // map always becomes a JSONObject here.
                        jsonArray.put(ConversionUtils.readableMapToJson(readableArray.getMap(i)));
                        break;
                    case Array:
                        jsonArray.put(ConversionUtils.toJsonArray(readableArray.getArray(i)));
                        break;
                }
            }
        }
        return jsonArray;
    }
}
