/*
 * Loads React Native screens through APReactNativeAdapter against the MockWebServer that
 * CdnStandIn starts, and checks the listener callbacks, the root view and instance manager built
 * for the screen, and the cancel and error paths. setUp starts the server and gives the adapter a
 * Plugin that names one extra package. load builds props with a bundle URL for a given version and
 * a recording Listener, and returns without waiting. The tests then idle the main looper until the
 * listener reports, because the result of the load is handed back to the main thread.
 */
package com.calletro.reactnative.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.calletro.identityservice.UUIDUtil;
import com.calletro.plugin_manager.Plugin;
import com.calletro.plugin_manager.reactnative.ReactNativeBasePlugin;
import com.calletro.plugin_manager.reactnative.ReactNativePluginProps;
import com.calletro.plugin_manager.reactnative.ReactNativeViewController;
import com.calletro.reactnative.APReactNativeBridgePackage;
import com.calletro.reactnative.APReactNativeOrientationBridgePackage;
import com.calletro.reactnative.AppDataProviderPackage;
import com.calletro.reactnative.ReactHost;
import com.calletro.util.AppData;
import com.calletro.util.ui.APUIUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import host.cdn.CdnStandIn;

@RunWith(RobolectricTestRunner.class)
public class APReactNativeAdapterTest {

    /** A package the plugin's configuration names. */
    public static class ExtraPackage extends MainReactPackage {
    }

    /**
     * Records each callback name in call order so tests can compare whole sequences, such as start
     * then finished, and keeps the latest controller or error for the asserts that follow.
     */
    static class Listener implements ReactNativeBasePlugin.ReactViewLoaderListener {
        final List<String> calls = new ArrayList<>();
        ReactNativeViewController controller;
        Exception error;

        @Override
        public void onError(Exception e) {
            calls.add("error");
            error = e;
        }

        @Override
        public void onLoadCanceled() {
            calls.add("canceled");
        }

        @Override
        public void onLoadFinished(ReactNativeViewController controller) {
            calls.add("finished");
            this.controller = controller;
        }

        @Override
        public void onLoadStart() {
            calls.add("start");
        }
    }

    /**
     * One adapter per test instance; its controller field holds the finished load, and the second
     * test compares it with the last listener's controller.
     */
    private final APReactNativeAdapter adapter = new APReactNativeAdapter();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        CdnStandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Plugin plugin = new Plugin();
        // The class name carries a leading space, so the package assertion below passes only if
        // the adapter resolves the configured name despite that space.
        plugin.reactPackages = Collections.singletonList(" " + ExtraPackage.class.getName());
        adapter.setPlugin(plugin);
    }

    /**
     * Starts a load on the given activity (null is allowed, to reach the missing-activity error)
     * and returns the listener at once; callers idle the looper themselves when they need the
     * outcome.
     */
    private Listener load(Activity activity, String bundleVersion) {
        Listener listener = new Listener();
        adapter.loadReactNativeView(new ReactNativePluginProps.ReactNativePluginPropsBuilder(activity)
                .setBundleURL(ReactNativeBasePlugin.getBundleURL(bundleVersion))
                .setModuleName(ReactNativeBasePlugin.DEFAULT_CALLETRO_MODULE_NAME)
                .setExtraProps("{\"screen\":\"home\"}")
                .setListener(listener)
                .build());
        return listener;
    }

    @Test
    public void loadsTheScreenWithItsPackagesAndInitialProperties() throws Exception {
        // Localization strings are set before loading so that they appear in the view's initial
        // properties as JSON under "localization".
        AppData.setLocalizationStrings(new HashMap<>(Collections.singletonMap("welcome", "Hello")));
        Listener listener = load(activity, APUIUtils.getSingleBundleVersion());
        // Idles the main looper for up to ten seconds while the bundle is fetched and the view is
        // built.
        ReactHost.idleUntil(() -> listener.controller != null);

        assertEquals(Arrays.asList("start", "finished"), listener.calls);
        ReactRootView view = (ReactRootView) listener.controller.getView();
        ReactInstanceManager manager = view.reactInstanceManager;
        assertEquals("RNRoot", view.jsModuleName);
        List<Class<?>> packages = new ArrayList<>();
        for (ReactPackage reactPackage : manager.packages) {
            packages.add(reactPackage.getClass());
        }
        // The order is fixed: the main package, the app-data provider, the bridge and
        // orientation-bridge packages, and last the packages named in the plugin configuration.
        assertEquals(Arrays.asList(MainReactPackage.class, AppDataProviderPackage.class, APReactNativeBridgePackage.class,
                APReactNativeOrientationBridgePackage.class, ExtraPackage.class), packages);
        // The manager is built from a bundle file that already exists on disk, and it is resumed
        // along with the host.
        assertTrue(new File(manager.jsBundleFile).isFile());
        assertEquals(LifecycleState.RESUMED, manager.lifecycleState);

        // The initial properties are strings: settings and localization hold JSON text that is
        // parsed here, uuid matches UUIDUtil, and extra_props is passed through unchanged.
        Bundle properties = view.appProperties;
        assertEquals("calletro-demo", new JSONObject(properties.getString("settings")).getString("crossDomainAccountsId"));
        assertEquals("Hello", new JSONObject(properties.getString("localization")).getString("welcome"));
        assertEquals(UUIDUtil.getUUID(), properties.getString("uuid"));
        assertEquals("{\"screen\":\"home\"}", properties.getString("extra_props"));

        // showDevOptions acts on the manager of the loaded screen, which records that its dialog
        // was shown.
        adapter.showDevOptions();
        assertTrue(manager.devOptionsDialogShown);
    }

    @Test
    public void aLaterLoadCancelsAnEarlierOneAndFailuresReachOnError() throws Exception {
        String version = APUIUtils.getSingleBundleVersion();
        // A first load is completed so that the adapter already holds a controller when the
        // overlapping loads start.
        Listener kept = load(activity, version);
        ReactHost.idleUntil(() -> kept.controller != null);

        // Two loads are started back to back: once the second begins, the first is told it was
        // canceled and never reaches finished, and the adapter keeps the second load's controller.
        Listener first = load(activity, version);
        Listener second = load(activity, version);
        ReactHost.idleUntil(() -> second.controller != null);
        assertEquals(Arrays.asList("start", "canceled"), first.calls);
        assertSame(second.controller, adapter.controller);

        // With a null activity the error is reported during the call itself, so no idling is
        // needed.
        Listener noActivity = load(null, version);
        assertEquals("Activity must be set", noActivity.error.getMessage());
        // An unknown bundle version makes the fetch fail; the listener sees start, then error, and
        // never finished.
        Listener failed = load(activity, "no-such-version");
        ReactHost.idleUntil(() -> failed.error != null);
        assertEquals(Arrays.asList("start", "error"), failed.calls);
    }
}
