// Stand-in for React Native's ReactInstanceManager (the host isn't available on a JVM): keeps what it was built with, builds its packages' modules on start and follows the host's lifecycle.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    public final Application application;
    public final List<ReactPackage> packages;
    public final boolean useDeveloperSupport;
    public final String bundleAssetName;
    public final String jsMainModulePath;
    public final String jsBundleFile;
    public LifecycleState lifecycleState;
    public final List<ReactInstanceEventListener> listeners = new ArrayList<>();
    public final List<NativeModule> nativeModules = new ArrayList<>();
    public final List<ViewManager> viewManagers = new ArrayList<>();
    public ReactApplicationContext currentReactContext;
    public boolean devOptionsDialogShown;
    private Activity currentActivity;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        application = builder.application;
        packages = new ArrayList<>(builder.packages);
        useDeveloperSupport = builder.useDeveloperSupport;
        bundleAssetName = builder.bundleAssetName;
        jsMainModulePath = builder.jsMainModulePath;
        jsBundleFile = builder.jsBundleFile;
        lifecycleState = builder.initialLifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    // Runs at once on the calling thread: there is no JavaScript engine to wait for.
    public void createReactContextInBackground() {
        ReactApplicationContext context = new ReactApplicationContext(application);
        context.onHostResume(currentActivity);
        for (ReactPackage reactPackage : packages) {
            nativeModules.addAll(reactPackage.createNativeModules(context));
            viewManagers.addAll(reactPackage.createViewManagers(context));
        }
        currentReactContext = context;
        for (ReactInstanceEventListener listener : listeners) {
            listener.onReactContextInitialized(context);
        }
    }

    /**
     * Only sets a flag here; React Native shows its developer menu when developer support is on.
     */
    public void showDevOptionsDialog() {
        devOptionsDialogShown = true;
    }

    /**
     * The back-button handler is ignored here, while React Native keeps it for back presses.
     */
    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        lifecycleState = LifecycleState.RESUMED;
        currentActivity = activity;
        if (currentReactContext != null) {
            currentReactContext.onHostResume(activity);
        }
    }

    public void onHostPause(Activity activity) {
        lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    /**
     * Clears the activity whichever one is passed; React Native acts only when it is the current
     * activity.
     */
    public void onHostDestroy(Activity activity) {
        lifecycleState = LifecycleState.BEFORE_CREATE;
        currentActivity = null;
    }
}
