/*
 * Builds a React Native WritableMap through chained put calls, each of which returns the same
 * builder. getArguments hands back that one map, so later puts still change it.
 */
package app.player.util;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class ArgumentsBuilder {
    public final WritableMap arguments = Arguments.createMap();

    public final WritableMap getArguments() {
        WritableMap writableMap = this.arguments;
        Intrinsics.checkExpressionValueIsNotNull(writableMap, "arguments");
        return writableMap;
    }

    public final ArgumentsBuilder putBoolean(String key, boolean value) {
        // The key check throws at once on a null key, before anything is written.
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.arguments.putBoolean(key, value);
        return this;
    }

    public final ArgumentsBuilder putDouble(String key, double value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.arguments.putDouble(key, value);
        return this;
    }

    // Non-empty arrays are stored as their JSON string form.
    public final ArgumentsBuilder putJsonArray(String key, WritableArray value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        // An empty array leaves the key out entirely instead of writing an empty string; for
        // example the values "en" and "fr" are stored as the string ["en","fr"].
        if (value.size() > 0) {
            this.arguments.putString(key, new JSONArray(value.toArrayList()).toString());
        }
        return this;
    }

    public final ArgumentsBuilder putString(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.arguments.putString(key, value);
        return this;
    }
}
