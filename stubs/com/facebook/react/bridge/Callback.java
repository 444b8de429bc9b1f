// Stand-in for React Native's Callback (the host isn't available on a JVM): a JavaScript function a module calls back.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
