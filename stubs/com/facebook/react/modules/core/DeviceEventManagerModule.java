// Stand-in for React Native's DeviceEventManagerModule (the host isn't available on a JVM): its event emitter, served by ReactContext.getJSModule.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
