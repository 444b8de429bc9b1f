// Stand-in for React Native's NativeModule (the host isn't available on a JVM): a module JavaScript finds by name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
