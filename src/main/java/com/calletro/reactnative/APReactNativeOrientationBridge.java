/*
 * Lets JavaScript set the screen orientation of the current Android activity by a word.
 * "landscape" maps to sensor landscape, "portrait" to fixed portrait and "all" to full sensor. Any
 * other text, including null (which becomes an empty string), re-applies the orientation the
 * activity already requested. The context is held through a weak reference and read again on each
 * call.
 */
package com.calletro.reactnative;

import android.content.pm.ActivityInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.lang.ref.WeakReference;

public class APReactNativeOrientationBridge extends ReactContextBaseJavaModule {

    /**
     * Weak, so the module does not keep the React context alive; get() returns null once the
     * context has been collected.
     */
    public WeakReference<ReactContext> reactContextWeakReference;

    public APReactNativeOrientationBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContextWeakReference = new WeakReference<>(reactContext);
    }

    @Override
    public String getName() {
        // Name under which JavaScript reaches this module.
        return "APReactNativeOrientationBridge";
    }

    @ReactMethod
    public void setAllowedOrientations(String allowedOrientations) {
        // A switch on a null String throws NullPointerException, so null is turned into an empty
        // string, which falls to the default case.
        if (allowedOrientations == null) {
            allowedOrientations = "";
        }

        // Without a current activity, as during startup or in the background, nothing is set.
        if (reactContextWeakReference.get().getCurrentActivity() == null) {
            return;
        }

        int requestedOrientation;
        switch (allowedOrientations) {
            case "landscape":
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                break;
            case "portrait":
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case "all":
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
                break;
            default:
                // An unknown word keeps whatever orientation the activity had already requested,
                // so the call below sets the same value again.
                requestedOrientation = reactContextWeakReference.get().getCurrentActivity().getRequestedOrientation();
        }

        // Requires the context to still be referenced.
        reactContextWeakReference.get().getCurrentActivity().setRequestedOrientation(requestedOrientation);
    }
}
