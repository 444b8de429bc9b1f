/*
 * JavaScript reaches it as SessionStorageBridge. Both methods pass their arguments to
 * SessionStorage and settle the promise, so stored values last only as long as the process.
 */
package com.calletro.reactnative;

import com.calletro.session.SessionStorage;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Lets JavaScript write and read the session storage, by namespace.
 */
public class ReactNativeSessionStorageBridge extends ReactContextBaseJavaModule {

    public ReactNativeSessionStorageBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SessionStorageBridge";
    }

    @ReactMethod
    public void setItem(String key, String value, String namespace, Promise promise) {
        // The namespace is always passed, so JavaScript writes to the default namespace only by
        // naming it.
        SessionStorage.INSTANCE.set(key, value, namespace);
        // Resolves true once the value is in memory.
        promise.resolve(true);
    }

    /**
     * Resolves null for a key the namespace doesn't hold.
     */
    @ReactMethod
    public void getItem(String key, String namespace, Promise promise) {
        promise.resolve(SessionStorage.INSTANCE.get(key, namespace));
    }
}
