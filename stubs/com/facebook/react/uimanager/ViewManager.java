// Stand-in for React Native's ViewManager (the host isn't available on a JVM): makes the native views JavaScript names, and
// gives each prop JavaScript sets to the manager's @ReactProp setter of that name (numbers as the setter's number type).
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View, C extends ReactShadowNode> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    public void updateProperties(T viewToUpdate, ReadableMap props) throws ReflectiveOperationException {
        Map<String, Object> values = props.toHashMap();
        for (Method method : getClass().getMethods()) {
            ReactProp prop = method.getAnnotation(ReactProp.class);
            if (prop == null || !values.containsKey(prop.name())) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[1];
            Object value = type == ReadableMap.class ? props.getMap(prop.name()) : values.get(prop.name());
            if (value instanceof Double) {
                Double number = (Double) value;
                value = type == float.class ? (Object) number.floatValue() : type == int.class ? (Object) number.intValue() : number;
            }
            method.invoke(this, viewToUpdate, value);
        }
    }
}
