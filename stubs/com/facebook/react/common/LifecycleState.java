// Stand-in for React Native's LifecycleState (the host isn't available on a JVM).
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
