package com.calletro.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The offline assets module JavaScript finds by name; the app calls none of its methods.
 */
public class ReactNativeOfflineAssetsBridge extends ReactContextBaseJavaModule {

    public ReactNativeOfflineAssetsBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "OfflineAssetsBridge";
    }
}
