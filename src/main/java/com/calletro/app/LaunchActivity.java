package com.calletro.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.dranenix.react.DraneNixReactPackage;

import com.calletro.plugin_manager.Plugin;
import com.calletro.plugin_manager.PluginManager;
import com.calletro.plugin_manager.cmp.ConsentManager;
import com.calletro.plugin_manager.hook.ApplicationLoaderHookUpI;
import com.calletro.plugin_manager.reactnative.ReactNativeBasePlugin;
import com.calletro.plugin_manager.reactnative.ReactNativePluginProps;
import com.calletro.plugin_manager.reactnative.ReactNativeViewController;
import com.calletro.reactnative.plugins.APReactNativeAdapter;
import com.calletro.ui.dranenix.listeners.DraneNixCommunicationListener;
import com.calletro.ui.utils.AppHookExecutor;
import com.calletro.ui.utils.ConsentHookExecutor;
import com.calletro.util.APLogger;
import com.calletro.util.ui.APUIUtils;
import com.facebook.react.ReactPackage;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The launch screen: presents the consent notices, runs the startup hooks, then shows the root
 * React Native screen. It is a LifecycleOwner, as the player views that screen holds need.
 */
public class LaunchActivity extends ComponentActivity implements ReactNativeBasePlugin.ReactViewLoaderListener, DraneNixCommunicationListener {
    public static final String TAG = "LaunchActivity";

    public final APReactNativeAdapter adapter = new APReactNativeAdapter() {
        @Override
        public List<ReactPackage> getPackagesFromPluginConfiguration() {
            // The root screen plugin's packages, none when the plugin list has no root screen.
            List<ReactPackage> packages = getPlugin() != null ? new ArrayList<>(super.getPackagesFromPluginConfiguration()) : new ArrayList<>();
            packages.add(new DraneNixReactPackage(LaunchActivity.this));
            return packages;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plugins come with the start's data load. A notice that fails is logged and the app goes on.
        CustomApplication.dataLoaded.observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.create(emitter -> new ConsentHookExecutor(this, ConsentManager.getConsentPlugins(), emitter)))
                .doOnError(e -> APLogger.error(TAG, "Consent notice failed", e))
                .onErrorComplete()
                .andThen(Completable.create(emitter -> new AppHookExecutor(this, hooks(), emitter, false)))
                .subscribe(this::loadRootScreen);
    }

    private void loadRootScreen() {
        APLogger.info(TAG, "Consent notices and startup hooks done");
        adapter.setPlugin(rootScreenPlugin());
        adapter.loadReactNativeView(new ReactNativePluginProps.ReactNativePluginPropsBuilder(this)
                .setBundleURL(ReactNativeBasePlugin.getBundleURL(APUIUtils.getSingleBundleVersion()))
                .setModuleName(ReactNativeBasePlugin.DEFAULT_CALLETRO_MODULE_NAME)
                .setListener(this)
                .build());
    }

    /**
     * The plugin list's React Native root screen: the ui_component plugin that is a React Native screen.
     */
    private Plugin rootScreenPlugin() {
        for (PluginManager.InitiatedPlugin plugin : PluginManager.getInstance().getInitiatedPlugins(Plugin.Type.UI_COMPONENT)) {
            if (plugin.plugin.isRNPlugin && plugin.plugin.screen) {
                return plugin.plugin;
            }
        }
        return null;
    }

    private List<ApplicationLoaderHookUpI> hooks() {
        List<ApplicationLoaderHookUpI> hooks = new ArrayList<>();
        for (PluginManager.InitiatedPlugin plugin : PluginManager.getInstance().getAllInitiatedPlugins()) {
            if (plugin.instance instanceof ApplicationLoaderHookUpI) {
                hooks.add((ApplicationLoaderHookUpI) plugin.instance);
            }
        }
        return hooks;
    }

    @Override
    public void onLoadStart() {
        APLogger.info(TAG, "Loading " + APUIUtils.getSingleBundleVersion() + " bundle");
    }

    @Override
    public void onLoadFinished(ReactNativeViewController controller) {
        APLogger.info(TAG, "Showing the root screen");
        setContentView(controller.getView());
    }

    @Override
    public void onLoadCanceled() {
        APLogger.info(TAG, "Load canceled");
    }

    @Override
    public void onError(Exception e) {
        APLogger.error(TAG, "Root screen failed to load", e);
    }

    @Override
    public void onAppReady() {
        Completable.create(emitter -> new AppHookExecutor(this, hooks(), emitter, true)).subscribe();
    }
}
