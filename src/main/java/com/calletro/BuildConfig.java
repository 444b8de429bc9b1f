package com.calletro;

import com.calletro.util.AppData;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final AppData.ApplicationStore STORE = AppData.ApplicationStore.android;
}
