/*
 * Loads a React Native screen for an activity: a builder collects the settings, load() asks
 * BundleRepository for a bundle path, and once a path arrives a ReactInstanceManager and
 * ReactRootView are built and handed to the listener inside a ReactViewController. Calls run
 * load(), then resolveBundle, then onBundlePathReady and createViewController, while cancel()
 * detaches the listener so no later result is built or reported. lifecycleState is shared between
 * steps: a resume callback can switch it to RESUMED while the lookup is pending, and
 * createViewController reads it when it builds the manager.
 */
package com.calletro.reactnative;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.react.util.ReactViewController;
import app.react.util.WeakActivityCallbacks;

import com.calletro.plugin_manager.reactnative.ReactNativeBasePlugin;
import com.calletro.plugin_manager.reactnative.ReactNativeViewController;
import com.calletro.reactnative.utils.BundleRepository;
import com.calletro.reactnative.utils.InitialProperties;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReactNativeViewLoader {

    /**
     * Held weakly so the loader does not keep the activity alive; load() reports an error instead
     * of loading once it has been cleared.
     */
    public final WeakReference<Activity> activityRef;
    public String bundleUrl;
    /**
     * Starts as the builder's value, which is RESUMED by default; a BEFORE_RESUME loader is
     * switched to RESUMED by the resume callback, and createViewController reads whatever value it
     * holds at build time.
     */
    public LifecycleState lifecycleState;
    public String moduleName;
    public List<ReactPackage> extraPackages;
    public boolean useLocalBundle;
    public String extraProps;

    /**
     * Set to null by cancel(); every report is guarded by a null check, so after cancel nothing
     * more reaches the caller and no view is built.
     */
    public ReactNativeBasePlugin.ReactViewLoaderListener listener;
    public ReactInstanceManager.ReactInstanceEventListener instanceEventListener;


    //constructor
    public ReactNativeViewLoader(LoaderBuilder builder) {
        activityRef = builder.activityRef;
        bundleUrl = builder.bundleUrl;
        lifecycleState = builder.lifecycleState;
        moduleName = builder.moduleName;
        listener = builder.listener;
        extraPackages = builder.extraPackages;
        extraProps = builder.extraProps;
        useLocalBundle = builder.useLocalBundle;
        instanceEventListener = builder.instanceEventListener;
    }

    //public methods
    public void cancel() {
        // A bundle lookup that has already started keeps running, but with the listener dropped
        // its result is neither built nor delivered.
        if( listener != null) {
            listener.onLoadCanceled();
            // Clearing the listener here means a second cancel() finds null and sends no second
            // onLoadCanceled.
            listener = null;
        }
    }

    /**
     * With no live activity it only reports "Activity must be set" and starts nothing; otherwise
     * it registers the resume callback for BEFORE_RESUME, starts the bundle lookup, and sends
     * onLoadStart only after the lookup has been started.
     */
    public void load() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if(activity == null) {
            reportError("Activity must be set");
        } else {
            // Registering before the lookup starts lets a resume that happens while the bundle
            // path is pending still update lifecycleState before createViewController reads it.
            if(lifecycleState == LifecycleState.BEFORE_RESUME) {
                registerResumeCallback(activity);
            }
            resolveBundle(activity);
            if( listener != null) {
                listener.onLoadStart();
            }
        }
    }

    /**
     * Uses the application context for the lookup. A null path is dropped with no callback to the
     * listener at all, and a failure becomes onError with the error's message appended to "React
     * manager failed to complete ".
     */
    public final void resolveBundle(Activity activity) {
        new BundleRepository(activity.getApplicationContext())
        .getExistingReactNativeBundlePathAsync(bundleUrl,
                bundlePath -> {
                    if( bundlePath != null) {
                        onBundlePathReady(activity, bundlePath);
                    }
                    return null;
                },
                error -> {
                    reportError("React manager failed to complete " + error.getLocalizedMessage());
                    return null;
                });
    }

    /**
     * The view is built only while a listener is attached, so a cancelled load never creates an
     * instance manager.
     */
    public final void onBundlePathReady(Activity activity, String bundlePath) {
        if(listener != null) {
            ReactNativeViewController controller = createViewController(activity, bundlePath);
            listener.onLoadFinished(controller);
        }
    }

    /**
     * Returns default list of react native packages
     * @return the default react packages (MainReactPackage, AppDataProviderPackage, APReactNativeBridgePackage and APReactNativeOrientationBridgePackage)
     */
    public final List<ReactPackage> defaultPackages() {
        List<ReactPackage> reactPackages = new ArrayList<>(4);
        reactPackages.add(new MainReactPackage());
        reactPackages.add(new AppDataProviderPackage());
        reactPackages.add(new APReactNativeBridgePackage());
        reactPackages.add(new APReactNativeOrientationBridgePackage());
        return reactPackages;
    }

    /**
     * Concatenates list of default react packages with any packages passed in with the {@code setExtraPackages} method on the {@link LoaderBuilder}
     * @return The full list of react packages
     */
    public final List<ReactPackage> allPackages() {
        // defaultPackages() returns a new list on each call, so appending extras here never
        // changes extraPackages; defaults come first, then extras in their given order, with no
        // duplicate check.
        List<ReactPackage> reactPackages = defaultPackages();
        if( reactPackages == null) {
            reactPackages = new ArrayList<>();
        }

        if( extraPackages != null) {
            reactPackages.addAll(extraPackages);
        }

        return reactPackages;

    }

    /**
     * Each call builds a fresh ReactInstanceManager that starts in the current lifecycleState with
     * every package from allPackages(), starts moduleName in a new ReactRootView with the initial
     * properties, and ties the manager to the activity's lifecycle.
     */
    public final ReactNativeViewController createViewController(Activity currentActivity, String bundlePath) {
        ReactRootView reactRootView = new ReactRootView(currentActivity);

        ReactInstanceManagerBuilder managerBuilder = ReactInstanceManager.builder()
                .setApplication(currentActivity.getApplication())
                .setInitialLifecycleState(lifecycleState);

        for( ReactPackage reactPackage : allPackages()) {
            managerBuilder.addPackage(reactPackage);
        }

        // With a local bundle, bundlePath is ignored: developer support is switched on and the
        // asset index.android.bundle is loaded instead.
        if (useLocalBundle) {
            managerBuilder.setUseDeveloperSupport(true)
                    .setBundleAssetName("index.android.bundle")
                    .setJSMainModulePath("index.android");
        } else {
            managerBuilder.setJSBundleFile(bundlePath);
        }

        ReactInstanceManager reactInstanceManager = managerBuilder.build();

        // The event listener is attached before startReactApplication, so it is in place before
        // the instance starts running.
        if( instanceEventListener != null ) {
            reactInstanceManager.addReactInstanceEventListener(instanceEventListener);
        }
        // extraProps reaches React Native unchanged as the "extra_props" entry; a null from the
        // builder stays null.
        Bundle initialProps = InitialProperties.getBundle(currentActivity, extraProps);

        reactRootView.startReactApplication(reactInstanceManager, moduleName, initialProps);

        // Only a RESUMED loader resumes the host at once; otherwise the callbacks registered below
        // resume it on the activity's next onActivityResumed.
        if(lifecycleState == LifecycleState.RESUMED) {
            reactInstanceManager.onHostResume(currentActivity, null);
        }

        registerActivityCallbacks(currentActivity, reactInstanceManager);

        return new ReactViewController(reactInstanceManager, reactRootView);
    }

    /**
     * Registers a one-shot callback that, on the first onActivityResumed it receives, marks this
     * loader RESUMED and then unregisters itself; the loader is reached through a weak reference
     * and skipped if it has been collected.
     */
    public final void registerResumeCallback(Activity activity) {
        WeakReference<ReactNativeViewLoader> loaderRef = new WeakReference<>(this);
        Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

            @Override
            public void onActivityStarted(Activity activity) { }

            @Override
            public void onActivityResumed(Activity activity) {
                ReactNativeViewLoader loader = loaderRef.get();
                if(loader != null) {
                    loader.lifecycleState = LifecycleState.RESUMED;
                }
                //unregister this listener once the resumed method fires
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityPaused(Activity activity) { }

            @Override
            public void onActivityStopped(Activity activity) { }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            @Override
            public void onActivityDestroyed(Activity activity) { }
        };
        WeakActivityCallbacks weakActivityCallbacks = new WeakActivityCallbacks(activity, activityLifecycleCallbacks);
        activity.getApplication().registerActivityLifecycleCallbacks(weakActivityCallbacks);
    }

    /**
     * Forwards resume, pause and destroy to the instance manager, which is held weakly and skipped
     * once collected; created, started, stopped and save-state events are ignored.
     */
    public final void registerActivityCallbacks(Activity activity, ReactInstanceManager reactInstanceManager) {
        WeakReference<ReactInstanceManager> managerRef =new WeakReference<>(reactInstanceManager);
        Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityDestroyed(Activity activity) {
                ReactInstanceManager manager = managerRef.get();
                if(manager != null) {
                    manager.onHostDestroy(activity);
                }
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ReactInstanceManager manager = managerRef.get();
                if(manager != null) {
                    manager.onHostResume(activity, null);
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {
                ReactInstanceManager manager = managerRef.get();
                if(manager != null) {
                    manager.onHostPause(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

            @Override
            public void onActivityStarted(Activity activity) { }

            @Override
            public void onActivityStopped(Activity activity) { }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        };

        WeakActivityCallbacks weakActivityCallbacks = new WeakActivityCallbacks(activity, activityLifecycleCallbacks);
        activity.getApplication().registerActivityLifecycleCallbacks(weakActivityCallbacks);
    }

    /**
     * The message is wrapped in a plain Exception and dropped when no listener is attached, for
     * example after cancel().
     */
    public final void reportError(String message) {
        if( listener != null) {
            Exception exception = new Exception(message);
            listener.onError(exception);
        }
    }

    //Builder

    public static class LoaderBuilder {

        public final WeakReference<Activity> activityRef;

        public String bundleUrl;
        /**
         * Defaults to RESUMED, so the view is resumed as soon as it is built; there is no setter,
         * so callers assign this public field directly to choose BEFORE_RESUME.
         */
        public LifecycleState lifecycleState = LifecycleState.RESUMED;
        public String moduleName;
        public ReactNativeBasePlugin.ReactViewLoaderListener listener;
        public List<ReactPackage> extraPackages;
        public boolean useLocalBundle = false;
        public String extraProps;
        public ReactInstanceManager.ReactInstanceEventListener instanceEventListener;

        public LoaderBuilder(Activity context) {
            this.activityRef = new WeakReference<>(context);
        }

        public LoaderBuilder setModuleName(String name) {
            moduleName = name;
            return this;
        }

        public LoaderBuilder setExtraProps(String props) {
            extraProps = props;
            return this;
        }

        public LoaderBuilder setListener(ReactNativeBasePlugin.ReactViewLoaderListener listener) {
            this.listener = listener;
            return this;
        }

        public LoaderBuilder setInstanceEventListener(ReactInstanceManager.ReactInstanceEventListener listener) {
            this.instanceEventListener = listener;
            return this;
        }

        public LoaderBuilder setBundleUrl(String url) {
            bundleUrl = url;
            return this;
        }

        public LoaderBuilder setExtraPackages(List<ReactPackage> packages) {
            extraPackages = packages;
            return this;
        }

        public LoaderBuilder setLocalBundle(boolean useLocal) {
            useLocalBundle = useLocal;
            return this;
        }

        /**
         * Copies each field into the new loader, so reassigning builder fields afterwards does not
         * affect loaders already built.
         */
        public ReactNativeViewLoader build() {
            return new ReactNativeViewLoader(this);
        }
    }

}
