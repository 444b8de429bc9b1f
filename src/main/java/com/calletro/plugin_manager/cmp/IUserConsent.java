package com.calletro.plugin_manager.cmp;

import android.app.Activity;

/**
 * A consent plugin: shows its notice at startup and tells the listener when it is done.
 */
public interface IUserConsent {
    void presentStartupNotice(Activity activity, IListener listener);

    interface IListener {
        void onComplete();

        void onError(String error, Throwable cause);
    }
}
