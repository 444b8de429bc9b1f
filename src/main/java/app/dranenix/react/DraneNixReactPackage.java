/*
 * Supplies React Native with this package's native side. Each call to createNativeModules builds
 * one communication module bound to the listener given at construction, and each call to
 * createViewManagers builds one view manager for the focus component. Both methods return a fresh
 * list on every call.
 */
package app.dranenix.react;

import com.calletro.ui.dranenix.DraneNixCommunicationModule;
import com.calletro.ui.dranenix.components.ChildrenFocusDeactivatorManager;
import com.calletro.ui.dranenix.listeners.DraneNixCommunicationListener;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class DraneNixReactPackage implements ReactPackage {

    /**
     * Handed unchanged to every communication module this package creates.
     */
    public final DraneNixCommunicationListener listener;

    public DraneNixReactPackage(DraneNixCommunicationListener listener) {
        this.listener = listener;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();

        modules.add(new DraneNixCommunicationModule(reactContext, listener));

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> views = new ArrayList<>();

        views.add(new ChildrenFocusDeactivatorManager(reactContext));

        return views;
    }

}
