package com.calletro.plugin_manager.hook;

import android.app.Activity;

/**
 * A plugin's hook into the app's loading; it calls the listener's onHookFinished when done.
 */
public interface ApplicationLoaderHookUpI {
    void executeOnStartup(Activity activity, HookListener listener);

    void executeOnApplicationReady(Activity activity, HookListener listener);
}
