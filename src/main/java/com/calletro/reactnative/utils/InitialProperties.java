/*
 * getBundle gathers its values from AppData, OSUtil, UUIDUtil, the package name and the app's
 * assets into one Bundle under fixed keys. readAssetFile supplies the styles asset as raw text and
 * propertiesToJson turns the app settings into a JSON string. The one-argument getBundle only
 * supplies a default for the extra props.
 */
package com.calletro.reactnative.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.calletro.identityservice.UUIDUtil;
import com.calletro.util.AppContext;
import com.calletro.util.AppData;
import com.calletro.util.OSUtil;
import com.facebook.common.internal.ByteStreams;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the initial properties that will be passed to react native when it is loaded.
 * They are mostly passed as JSON strings.
 */

public class InitialProperties {

    /**
     * Returns the asset's whole contents decoded with the platform default charset, or null after
     * logging when it cannot be opened or read.
     */
    public static String readAssetFile(Context context, String path) {
        String assetString = null;
        try {
            InputStream inputStream = context.getAssets().open(path);
            assetString = new String(ByteStreams.toByteArray(inputStream));
            inputStream.close();
        } catch (Exception e) {
            Log.e("InitialProperties", "Error parsing resource file: " + path);
        }

        return assetString;
    }

    /**
     * Each property becomes one field of a JSON object; a key whose value cannot be put is logged
     * and left out while the rest are still written.
     */
    public static String propertiesToJson(Properties props) {
        JSONObject jsonObject = new JSONObject();

        Enumeration<?> keyItr = props.propertyNames();
        while(keyItr.hasMoreElements()) {
            String key = (String) keyItr.nextElement();
            try {
                jsonObject.put(key, props.get(key));
            } catch (JSONException e) {
                Log.e("InitialProperties","Error parsing property named: " + key);
            }
        }

        return jsonObject.toString();
    }

    /**
     *
     * @param context the context from which the assets folder can be accessed
     * @return a bundle containing all of the initial properties for react native
     */
    public static Bundle getBundle(Context context){
        // The one-argument form sends "{}", an empty JSON object, as extra_props.
        return getBundle(context, "{}");
    }

    public static Bundle getBundle(Context context, String extraProps){
        Bundle bundle = new Bundle();
        bundle.putString("settings", propertiesToJson(AppData.getProperties()));
        // styles is null when styles.json cannot be read, because readAssetFile returns null then.
        bundle.putString("styles", readAssetFile(context,"styles.json"));
        bundle.putString("BundleIdentifier", context.getPackageName());
        bundle.putString("urlScheme", AppData.getProperty("url_scheme_prefix"));
        HashMap<String,String> localizationStrings = AppData.getLocalizationStrings();
        // Without localization strings the key is left out entirely rather than set to null.
        if(localizationStrings != null) {
            JSONObject localization = new JSONObject(localizationStrings);
            bundle.putString("localization", localization.toString());
        }
        bundle.putBoolean("is_tablet", OSUtil.isTablet());
        bundle.putInt("app_version_code", OSUtil.getAppVersionCode(AppContext.get()));
        bundle.putString("uuid", UUIDUtil.getUUID());
        // extraProps is stored as given, so passing null leaves extra_props null.
        bundle.putString("extra_props", extraProps);
        bundle.putBoolean("isRTL", AppData.isRTL());

        return bundle;
    }
}
