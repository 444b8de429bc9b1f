// Stand-in for React Native's DefaultHardwareBackBtnHandler (the host isn't available on a JVM): the type ReactInstanceManager.onHostResume takes.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
}
