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
import com.calletro.util.APDebugUtil;
import com.calletro.util.APLogger;
import com.calletro.util.GeneralExceptionHandler;
import com.calletro.util.push.PushUtilCommon;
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
        APUIUtils.setOrientation(this);
        // The plugins come with the start's data load. A notice that fails is logged and the app goes on.
        // A push notification's tap is counted once the analytics agents have come with it.
        CustomApplication.dataLoaded.observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> PushUtilCommon.sendNotificationAnalyticsParams(getIntent()))
                .andThen(Completable.create(emitter -> new ConsentHookExecutor(this, ConsentManager.getConsentPlugins(), emitter)))
                .doOnError(e -> APLogger.error(TAG, "Consent notice failed", e))
                .onErrorComplete()
                .andThen(Completable.create(emitter -> new AppHookExecutor(this, hooks(true), emitter, false)))
                .subscribe(this::loadRootScreen);
    }

    private void loadRootScreen() {
        APLogger.info(TAG, "Consent notices and startup hooks done");
        adapter.setPlugin(rootScreenPlugin());
        adapter.loadReactNativeView(new ReactNativePluginProps.ReactNativePluginPropsBuilder(this)
                .setBundleURL(ReactNativeBasePlugin.getBundleURL(APUIUtils.getSingleBundleVersion()))
                .setModuleName(ReactNativeBasePlugin.DEFAULT_CALLETRO_MODULE_NAME)
                .setListener(this)
                .setShouldLoadLocalBundle(APDebugUtil.shouldLoadReactNativeLocalBundle())
                .build());
    }

    @Override
    protected void onDestroy() {
        adapter.destroyReactView();
        if (adapter.controller != null) {
            adapter.controller.destroyView();
        }
        super.onDestroy();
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

    /**
     * The hook plugins; for the startup step only those whose plugin requires startup execution.
     */
    private List<ApplicationLoaderHookUpI> hooks(boolean startup) {
        List<ApplicationLoaderHookUpI> hooks = new ArrayList<>();
        for (PluginManager.InitiatedPlugin plugin : PluginManager.getInstance().getAllInitiatedPlugins()) {
            if (plugin.instance instanceof ApplicationLoaderHookUpI && (!startup || plugin.plugin.isRequireStartupExecution())) {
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
        GeneralExceptionHandler.handleException(this, e);
    }

    @Override
    public void onAppReady() {
        Completable.create(emitter -> new AppHookExecutor(this, hooks(false), emitter, true)).subscribe();
    }
}
