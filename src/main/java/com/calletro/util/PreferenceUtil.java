/*
 * Reads and writes string and boolean values in the app's default SharedPreferences file, named
 * after the package with "_preferences" appended. Every call opens the file through AppContext, so
 * AppContext.set must come first. Writes use apply(), which updates memory at once and writes to
 * disk in the background.
 */
package com.calletro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default preferences, read from the current application context on every call.
 */
public class PreferenceUtil {

    private static final PreferenceUtil instance = new PreferenceUtil();

    public static PreferenceUtil getInstance() {
        return instance;
    }

    private SharedPreferences getPreferences() {
        Context context = AppContext.get();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public String getStringPref(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public void setStringPref(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public boolean getBooleanPref(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public void setBooleanPref(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
