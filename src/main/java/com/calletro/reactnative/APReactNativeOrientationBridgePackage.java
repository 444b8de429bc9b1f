/*
 * Gives React Native one native module, a new orientation bridge built on the context it passes,
 * and no view managers.
 */
package com.calletro.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Hands React Native the orientation bridge.
 */
public class APReactNativeOrientationBridgePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Created anew on each call, bound to that call's context.
        return Collections.singletonList(new APReactNativeOrientationBridge(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Empty: the package adds no views.
        return Collections.emptyList();
    }
}
