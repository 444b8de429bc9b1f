/*
 * Wraps a lifecycle callback delegate so that, once registered with an Application, it hears
 * events from every activity but passes on only those for one activity. The activity is held
 * weakly, so the wrapper does not keep it alive. After the activity is collected, no event is
 * forwarded.
 */
package app.react.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

// forwards lifecycle callbacks only for the wrapped activity
public class WeakActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Both fields are public and mutable. Replacing the reference or setting callbacks to null
     * changes or stops forwarding at the next event.
     */
    public WeakReference<Activity> activityRef;
    public Application.ActivityLifecycleCallbacks callbacks;

    public WeakActivityCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        this.activityRef = new WeakReference<>(activity);
        this.callbacks = callbacks;
    }

    /**
     * Compares by reference, so a new instance of the same activity class, such as one recreated
     * after a rotation, does not match. The null check on callbacks keeps forwarding from calling
     * a missing delegate.
     */
    public final boolean isCallbackActive(Activity activity) {
        return activity == activityRef.get() && callbacks != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (isCallbackActive(activity)) {
            callbacks.onActivityCreated(activity, savedInstanceState);
            return;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (isCallbackActive(activity)) {
            callbacks.onActivityDestroyed(activity);
            return;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (isCallbackActive(activity)) {
            callbacks.onActivityPaused(activity);
            return;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (isCallbackActive(activity)) {
            callbacks.onActivityResumed(activity);
            return;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (isCallbackActive(activity)) {
            callbacks.onActivitySaveInstanceState(activity, outState);
            return;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (isCallbackActive(activity)) {
            callbacks.onActivityStarted(activity);
            return;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (isCallbackActive(activity)) {
            callbacks.onActivityStopped(activity);
            return;
        }
    }

}
