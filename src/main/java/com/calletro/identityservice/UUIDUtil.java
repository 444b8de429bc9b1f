/*
 * Generates and reads a random per-install identifier kept in preferences under the key "UUID".
 * setUUID writes a fresh value to preferences and to SessionStorage under both "uuid" and "UUID",
 * while reads come only from preferences. The Context-taking overloads ignore their context.
 */
package com.calletro.identityservice;

import android.content.Context;

import com.calletro.session.SessionStorage;
import com.calletro.util.APLogger;
import com.calletro.util.PreferenceUtil;
import com.calletro.util.StringUtil;

import java.util.UUID;

public class UUIDUtil {

    public static String getUuidKey() {
        return "UUID";
    }

    public static String getUUID() {
        // Returns null when no id has been stored yet.
        String uuid = PreferenceUtil.getInstance().getStringPref(getUuidKey(), null);
        APLogger.debug(UUIDUtil.class.getSimpleName(), "UUID:: " + uuid);
        return uuid;
    }

    public static String getUUID(Context context) {
        return getUUID();
    }

    @Deprecated
    public static void setUUID(Context context, String uuid) {
        setUUID();
    }

    /**
     * Each call replaces any stored id with a new random one, so ids read earlier no longer match.
     */
    public static void setUUID() {
        String uuid = UUID.randomUUID().toString();
        APLogger.debug(UUIDUtil.class.getSimpleName(), "set UUID:: " + uuid);
        SessionStorage.INSTANCE.set("uuid", uuid);
        SessionStorage.INSTANCE.set(getUuidKey(), uuid);
        PreferenceUtil.getInstance().setStringPref(getUuidKey(), uuid);
    }

    public static boolean hasUUID(Context context) {
        return !StringUtil.isEmpty(getUUID());
    }

}
