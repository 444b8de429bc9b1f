package com.calletro.firebasepushpluginandroid;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String APPLICATION_ID = "com.calletro.firebasepushpluginandroid";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "mobileGoogle";
    public static final int VERSION_CODE = 4;
    public static final String VERSION_NAME = "2.1.0";
    public static final String FLAVOR_platform = "mobile";
    public static final String FLAVOR_vendor = "google";
    public static final String LIBRARY_PACKAGE_NAME = "com.calletro.firebasepushpluginandroid";
}
