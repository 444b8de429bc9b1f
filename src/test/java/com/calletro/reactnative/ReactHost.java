package com.calletro.reactnative;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;

import java.util.function.BooleanSupplier;

/**
 * Plays React Native's host in tests: starts the packages on an activity, as the host does when a
 * screen loads, and hands out their modules for the test to call as JavaScript would.
 */
public final class ReactHost {
    public final ReactInstanceManager manager;

    public ReactHost(Activity activity, ReactPackage... packages) {
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder().setApplication(activity.getApplication());
        for (ReactPackage reactPackage : packages) {
            builder.addPackage(reactPackage);
        }
        manager = builder.build();
        manager.onHostResume(activity, null);
        manager.createReactContextInBackground();
    }

    public <T> T module(Class<T> type) {
        return module(manager, type);
    }

    /** The module of the type that the instance manager's packages made. */
    public static <T> T module(ReactInstanceManager manager, Class<T> type) {
        for (NativeModule module : manager.nativeModules) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not registered");
    }

    /**
     * Runs the main looper until the condition holds (at most ten seconds), for work that other
     * threads hand back to it.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
