/*
 * JavaScript reaches it as DraneNixCommunicationModule; appReady goes straight to the listener
 * fixed at construction.
 */
package com.calletro.ui.dranenix;

import com.calletro.ui.dranenix.listeners.DraneNixCommunicationListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Lets the JavaScript app tell the screen hosting it that it is ready.
 */
public class DraneNixCommunicationModule extends ReactContextBaseJavaModule {

    /**
     * Set once in the constructor; a null listener would make appReady throw.
     */
    public final DraneNixCommunicationListener listener;

    public DraneNixCommunicationModule(ReactApplicationContext reactContext, DraneNixCommunicationListener listener) {
        super(reactContext);
        this.listener = listener;
    }

    @Override
    public String getName() {
        return "DraneNixCommunicationModule";
    }

    @ReactMethod
    public void appReady() {
        // Called on React Native's native-modules thread, so a listener that touches views must
        // move to the main thread.
        listener.onAppReady();
    }
}
