/*
 * Looks up the app's resources by name and type, reads the package's version and the device's
 * build facts, and runs a few system actions. Every method without a Context argument reaches the
 * app through AppContext.get(), so AppContext.set must have run before any of them is called. The
 * seven resource getters differ only in the type string they pass to getIdentifier. getDeviceData
 * builds one multi-line text from the identity getters, and reverseJavaLocale runs the app locale
 * through normalizeLanguageCode.
 */
package com.calletro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;

/**
 * Resource lookup by name, app and device identity, and small system actions.
 */
public class OSUtil {

    public static int getResourceId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getDrawableResourceIdentifier(String name) {
        return getIdentifier(name, "drawable");
    }

    public static int getColorResourceIdentifier(String name) {
        return getIdentifier(name, "color");
    }

    public static int getLayoutResourceIdentifier(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getStyleResourceIdentifier(String name) {
        return getIdentifier(name, "style");
    }

    public static int getAttributeResourceIdentifier(String name) {
        return getIdentifier(name, "attr");
    }

    public static int getStringResourceIdentifier(String name) {
        return getIdentifier(name, "string");
    }

    /**
     * 0 when the app has no resource of that name and type.
     */
    private static int getIdentifier(String name, String type) {
        // The lookup is limited to this app's package, so the name "logo" with the type "drawable"
        // gives the id of that app's drawable named logo.
        return AppContext.get().getResources().getIdentifier(name, type, getPackageName());
    }

    public static String getPackageName() {
        return AppContext.get().getPackageName();
    }

    public static String getBundleId() {
        return getPackageName();
    }

    public static String getZappAppVersion() {
        return getAppVersion(AppContext.get());
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic PackageInfo. The lookup is for the running app's own
            // package, and the checked NameNotFoundException is wrapped in IllegalStateException
            // so callers need no catch.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersion(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getAppVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static int getAPIVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceIdentifier(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceData(Context context) {
        // Gives three lines in the form "Device: <manufacturer> <model>", "Android API: <level>"
        // and "App: <package> <versionName> (<versionCode>)". The package name comes from
        // AppContext, while the version comes from the context that is passed in.
        return "Device: " + Build.MANUFACTURER + " " + getDeviceModel() + "\nAndroid API: " + getAPIVersion()
                + "\nApp: " + getPackageName() + " " + getAppVersion(context) + " (" + getAppVersionCode(context) + ")";
    }

    public static boolean isTablet() {
        // The smallest width does not change when the device rotates, so the answer is the same in
        // both orientations. A screen that is 600dp at its narrowest counts as a tablet, and one
        // that is 411dp does not.
        return AppContext.get().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /**
     * Java's legacy language codes (iw, in, ji) become the ISO 639 ones (he, id, yi).
     */
    public static String normalizeLanguageCode(String language) {
        // language must not be null, because a switch on a null String throws
        // NullPointerException. Any other code, such as "en", is returned unchanged.
        switch (language) {
            case "iw": return "he";
            case "in": return "id";
            case "ji": return "yi";
            default: return language;
        }
    }

    /**
     * The app locale's language as the server names it.
     */
    public static String reverseJavaLocale() {
        // Locale.getLanguage can report the legacy form, for example "iw" for Hebrew, which the
        // step before maps to "he".
        return normalizeLanguageCode(AppData.getLocale().getLanguage());
    }

    public static boolean hasNetworkConnection(Context context) {
        return APConnectivity.isConnected(context);
    }

    public static void launchMail(Context context, String[] to, String subject, String body, boolean isHtml) {
        // EXTRA_EMAIL takes the String[] of recipients. With isHtml set, the body is converted to
        // styled text by Html.fromHtml. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
        // Activity start the mail app.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(isHtml ? "text/html" : "text/plain")
                .putExtra(Intent.EXTRA_EMAIL, to)
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, isHtml ? Html.fromHtml(body) : body)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void setActivityOrientation(Activity activity, boolean landscape) {
        // The SENSOR variants let the device turn between the two landscape directions, or the two
        // portrait ones, instead of locking to one of them.
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
}
