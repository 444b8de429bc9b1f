/*
 * Serves app configuration values to JavaScript by category. getConstants publishes the text
 * labels of the Type enum as AVAILABLE_TYPES. get resolves a label to its Type, asks it to fetch
 * the named key against the current activity, and returns the string through a callback.
 * Properties, text styles and colors each delegate to their own resolver, while the urlScheme and
 * BundleIdentifier types always answer null.
 */
package com.calletro.reactnative;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import app.react.util.ColorResolver;
import app.react.util.PropertyResolver;
import app.react.util.TextStyleResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppDataProvider extends ReactContextBaseJavaModule {
    public static final String AVAILABLE_TYPES = "AVAILABLE_TYPES";

    public AppDataProvider(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AppDataProvider";
    }

    /**
     * Each constant carries the label JavaScript uses and its own fetch implementation.
     */
    public enum Type {
        PROPERTIES("properties") {
            @Override
            public String fetch(Context context, String name) {
                return PropertyResolver.get(context, name);
            }
        },
        STYLES("styles") {
            @Override
            public String fetch(Context context, String name) {
                return TextStyleResolver.get(context, name);
            }
        },
        COLORS("colors") {
            @Override
            public String fetch(Context context, String name) {
                return ColorResolver.get(context, name);
            }
        },
        URL_SCHEME("urlScheme") {
            @Override
            public String fetch(Context context, String name) {
                // Returns null for any key, so JavaScript receives null for this type.
                return null;
            }
        },
        BUNDLE_IDENTIFIER("BundleIdentifier") {
            @Override
            public String fetch(Context context, String name) {
                return null;
            }
        };

        /**
         * get matches this label exactly, case included: "colors" selects COLORS, but "Colors"
         * matches nothing.
         */
        public final String text;

        Type(String text) {
            this.text = text;
        }

        public abstract String fetch(Context context, String key);

        @Override
        public String toString() {
            return text;
        }
    }

    @Override
    public Map<String, Object> getConstants() {
        Type[] types = Type.values();
        // Sized to the number of constants. The array keeps declaration order: properties, styles,
        // colors, urlScheme, BundleIdentifier.
        List<String> list = new ArrayList<>(types.length);
        for (Type t : types) {
            list.add(t.toString());
        }
        String[] result = list.toArray(new String[0]);

        Map<String, Object> constants = new HashMap<>();
        constants.put(AVAILABLE_TYPES, result);
        return constants;
    }

    @ReactMethod
    public void get(String typeName, String key, Callback callback) {
        // May be null when no activity is current; it is handed to the resolvers as is.
        Activity context = getCurrentActivity();

        // The type is looked up by its text label, as AVAILABLE_TYPES lists it. An unknown or null
        // label throws NullPointerException, so the callback is never invoked.
        Type type = null;
        // Scans every constant without breaking early; the labels are distinct, so at most one
        // matches.
        for (Type t : Type.values()) {
            if (t.text.equals(typeName)) {
                type = t;
            }
        }
        callback.invoke(type.fetch(context, key));
    }
}
