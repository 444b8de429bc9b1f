package com.calletro.util;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand.
 */
public class AppContext {

    private static Context context;

    public static Context get() {
        return context;
    }

    public static void set(Context context) {
        AppContext.context = context;
    }
}
