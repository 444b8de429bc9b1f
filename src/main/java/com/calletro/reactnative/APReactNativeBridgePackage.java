/*
 * Registers seven native modules with the React Native host and no view managers. Each
 * createNativeModules call builds fresh bridge instances that all share the context passed in;
 * APReactNativeOrientationBridge and AppDataProvider are not among them.
 */
package com.calletro.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class APReactNativeBridgePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
         // Modules appear in the returned list in the order they are added here, and every one
         // gets the same context.
         List<NativeModule> modules = new ArrayList<>();
         modules.add(new ReactNativePluginBridge(reactContext));
         modules.add(new ReactNativePushBridge(reactContext));
         modules.add(new ReactNativeSessionStorageBridge(reactContext));
         modules.add(new ReactNativeLocalStorageBridge(reactContext));
         modules.add(new ReactNativePluginManagerBridge(reactContext));
         modules.add(new ReactNativeOfflineAssetsBridge(reactContext));
         modules.add(new AnalyticsBridge(reactContext));
        
        return modules;
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {

        // Returns an immutable empty list, so this package contributes no native UI components.
        return Collections.emptyList();
    }
}
