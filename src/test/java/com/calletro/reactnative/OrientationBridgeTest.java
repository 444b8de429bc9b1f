/*
 * Checks that APReactNativeOrientationBridge turns an orientation name from JavaScript into the
 * requested orientation of the current activity. It also checks that a call with no current
 * activity returns without effect or error.
 */
package com.calletro.reactnative;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrientationBridgeTest {

    @Test
    public void javaScriptSetsTheAllowedOrientations() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        APReactNativeOrientationBridge bridge = new ReactHost(activity, new APReactNativeOrientationBridgePackage())
                .module(APReactNativeOrientationBridge.class);

        // "landscape" gives sensor landscape, "portrait" gives portrait, and "all" gives full
        // sensor.
        bridge.setAllowedOrientations("landscape");
        assertEquals(SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        bridge.setAllowedOrientations("portrait");
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        bridge.setAllowedOrientations("all");
        assertEquals(SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
        bridge.setAllowedOrientations("upside-down");
        // After "upside-down" the requested orientation is still full sensor, the value that "all"
        // set just before.
        assertEquals(SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
        // With no activity current, as during startup, the call does nothing.
        new APReactNativeOrientationBridge(new ReactApplicationContext(activity.getApplication())).setAllowedOrientations("portrait");
    }
}
