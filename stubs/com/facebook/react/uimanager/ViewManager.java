// Stand-in for React Native's ViewManager (the host isn't available on a JVM): makes the native views JavaScript names.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C extends ReactShadowNode> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);
}
