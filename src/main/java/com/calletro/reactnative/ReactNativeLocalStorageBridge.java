/*
 * JavaScript reaches it as LocalStorageBridge. Both methods pass the key and namespace straight to
 * LocalStorage and settle their promise with the result.
 */
package com.calletro.reactnative;

import com.calletro.storage.LocalStorage;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Lets JavaScript write and read the local storage, which outlives the process, by namespace.
 */
public class ReactNativeLocalStorageBridge extends ReactContextBaseJavaModule {

    public ReactNativeLocalStorageBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // The name JavaScript finds the module under in NativeModules.
        return "LocalStorageBridge";
    }

    @ReactMethod
    public void setItem(String key, String value, String namespace, Promise promise) {
        LocalStorage.INSTANCE.set(key, value, namespace);
        // Resolves true once set has returned.
        promise.resolve(true);
    }

    @ReactMethod
    public void getItem(String key, String namespace, Promise promise) {
        // The stored value goes to JavaScript as LocalStorage returns it.
        promise.resolve(LocalStorage.INSTANCE.get(key, namespace));
    }
}
