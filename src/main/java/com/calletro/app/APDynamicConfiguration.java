package com.calletro.app;

/**
 * The configuration the app changes while it runs; AppData persists it along with itself.
 */
public class APDynamicConfiguration {

    private static APDynamicConfiguration instance;
    private static boolean dirty;

    public static synchronized APDynamicConfiguration getInstance() {
        if (instance == null) {
            instance = new APDynamicConfiguration();
        }
        return instance;
    }

    public void initialize() {
        dirty = false;
    }

    public static boolean isDirty() {
        return dirty;
    }

    public static void setDirty(boolean isDirty) {
        dirty = isDirty;
    }
}
