package com.calletro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.quickbrickplayerplugin.PlayerFixtures;
import com.calletro.reactnative.AnalyticsBridge;
import com.calletro.reactnative.ReactNativePushBridge;
import com.calletro.reactnative.ReactHost;
import com.calletro.testplugins.StandInLog;
import com.calletro.ui.dranenix.DraneNixCommunicationModule;
import com.calletro.util.APDebugUtil;
import com.calletro.util.AppData;
import com.calletro.util.LocalizationHelper;
import com.calletro.util.PreferenceUtil;
import com.calletro.util.push.PushUtilCommon;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.plugins.AnalyticsAgentStandIn;
import host.plugins.PlayerReceiverStandIn;
import host.plugins.StartupHookStandIn;

/**
 * The launch screen as the app's start opens it, with the plugin list on the CDN stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * Turned on before any test and off after the class, so each launch here runs with the online
     * setup.
     */
    @BeforeClass
    public static void online() {
        TestCustomApplication.online = true;
    }

    @AfterClass
    public static void offline() {
        TestCustomApplication.online = false;
    }

    // Opens the launch screen and, once it shows its consent notice, takes the step and presses the notice's button.
    private static LaunchActivity open(ActivityController<LaunchActivity> screen, Runnable beforeTheButton) throws Exception {
        // setup creates, starts and resumes the activity; the dialog appears asynchronously, hence
        // the wait.
        LaunchActivity activity = screen.setup().get();
        ReactHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Before consent, the startup hook must not have run and the root controller must still be
        // null.
        assertTrue(StandInLog.of(StartupHookStandIn.TAG).isEmpty());
        assertNull(activity.adapter.controller);
        // The step runs after the notice appears and before the press, so changes it makes apply
        // to what starts after consent.
        beforeTheButton.run();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return activity;
    }

    private static LaunchActivity launch() throws Exception {
        LaunchActivity activity = open(Robolectric.buildActivity(LaunchActivity.class), () -> {});
        // Consent starts the root screen asynchronously, so this waits until its controller is
        // set.
        ReactHost.idleUntil(() -> activity.adapter.controller != null);
        return activity;
    }

    /**
     * Returns the view manager registered as DraneNixDefaultPlayer, or null if none matches, and
     * first asserts that the root was given empty styles.
     */
    private static ViewManager player(ReactRootView root) {
        assertEquals("{}", root.appProperties.getString("styles").trim());
        for (ViewManager manager : root.reactInstanceManager.viewManagers) {
            if (manager.getName().equals("DraneNixDefaultPlayer")) {
                return manager;
            }
        }
        return null;
    }

    @Test
    public void theNoticeThenTheStartupHookThenTheRootScreenWhosePlayerTellsThePlugins() throws Exception {
        LaunchActivity activity = launch();
        assertEquals(List.of("startup on LaunchActivity"), StandInLog.of(StartupHookStandIn.TAG));
        ReactRootView root = (ReactRootView) activity.adapter.controller.getView();
        // The root view is the first child of the activity's content frame.
        assertSame(root, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("RNRoot", root.jsModuleName);
        assertEquals("Home", LocalizationHelper.fromPluginId("rn_root").get("title", "none"));

        ViewManager manager = player(root);
        assertTrue(manager instanceof com.calletro.quickbrickplayerplugin.react.mobile.DraneNixDefaultPlayerManager);
        // Created with a themed context over the running React context, then given a playable item
        // so that the player informs the receiver plugins.
        com.calletro.quickbrickplayerplugin.react.mobile.DraneNixDefaultPlayerView view =
                (com.calletro.quickbrickplayerplugin.react.mobile.DraneNixDefaultPlayerView) manager.createView(
                        new ThemedReactContext(root.reactInstanceManager.currentReactContext, activity));
        WritableNativeMap props = new WritableNativeMap();
        props.putMap("playableItem", PlayerFixtures.item());
        manager.updateProperties(view, props);
        root.addView(view);
        ReactHost.idleUntil(() -> !StandInLog.of(PlayerReceiverStandIn.TAG).isEmpty());
        assertEquals("create", StandInLog.of(PlayerReceiverStandIn.TAG).get(0));

        // appReady produces the startup hook's second entry for the same activity.
        ReactHost.module(root.reactInstanceManager, DraneNixCommunicationModule.class).appReady();
        assertEquals(List.of("startup on LaunchActivity", "app ready on LaunchActivity"), StandInLog.of(StartupHookStandIn.TAG));
    }

    @Test
    public void theRootScreensBridgesReachThePushProviderAndTheAnalyticsAgent() throws Exception {
        ReactRootView root = (ReactRootView) launch().adapter.controller.getView();
        ReactNativePushBridge push = ReactHost.module(root.reactInstanceManager, ReactNativePushBridge.class);
        WritableArray tags = Arguments.createArray();
        tags.pushString("news");
        PromiseImpl registered = new PromiseImpl();
        PromiseImpl listed = new PromiseImpl();
        PromiseImpl unregistered = new PromiseImpl();
        push.registerTags(tags, registered);
        push.getRegisteredTags(listed);
        push.unregisterTags(tags, unregistered);
        // Each promise keeps its resolved value: true for both tag changes, and the tag list read
        // in between.
        assertEquals(true, registered.value);
        assertEquals(List.of("news"), ((ReadableArray) listed.value).toArrayList());
        assertEquals(true, unregistered.value);

        ReactHost.module(root.reactInstanceManager, AnalyticsBridge.class).postEvent("Play", Arguments.createMap());
        assertTrue(StandInLog.of(AnalyticsAgentStandIn.TAG).get(0).startsWith("event Play {"));
    }

    @Test
    @Config(qualifiers = "television")
    public void onATelevisionTheRootScreenHasTheTvPlayer() throws Exception {
        ReactRootView root = (ReactRootView) launch().adapter.controller.getView();
        assertTrue(player(root) instanceof com.calletro.quickbrickplayerplugin.react.tv.DraneNixDefaultPlayerManager);
    }

    @Test
    public void theScreenTakesTheAppsOrientation() throws Exception {
        // Set before launch so the activity reads it when it sets its orientation.
        AppData.setBooleanProperty("isPhoneLandscape", true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, launch().getRequestedOrientation());
    }

    @Test
    public void aRootScreenThatFailsToLoadShowsTheGeneralError() throws Exception {
        // With this bundle version set before consent, the root screen fails to load and the
        // general error appears as a toast.
        open(Robolectric.buildActivity(LaunchActivity.class), () -> AppData.setProperty("single_bundle_version", "0.0.0"));
        ReactHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDebugSettingLoadsTheLocalBundle() throws Exception {
        // With this debug preference set, the root's instance manager uses the
        // index.android.bundle asset.
        PreferenceUtil.getInstance().setBooleanPref(APDebugUtil.ENABLE_REACT_NATIVE_LOAD_LOCAL_BUNDLE, true);
        ReactRootView root = (ReactRootView) launch().adapter.controller.getView();
        assertEquals("index.android.bundle", root.reactInstanceManager.bundleAssetName);
    }

    @Test
    public void theRootScreenIsUnmountedWithItsScreen() throws Exception {
        ActivityController<LaunchActivity> screen = Robolectric.buildActivity(LaunchActivity.class);
        LaunchActivity activity = open(screen, () -> {});
        ReactHost.idleUntil(() -> activity.adapter.controller != null);
        ReactRootView root = (ReactRootView) activity.adapter.controller.getView();
        // Taking the activity through destroy unmounts the root, which clears the view's instance
        // manager.
        screen.pause().stop().destroy();
        assertNull(root.reactInstanceManager);
    }

    @Test
    public void theStartupStepRunsOnlyForTheHooksThatRequireIt() throws Exception {
        LaunchActivity activity = open(Robolectric.buildActivity(LaunchActivity.class),
                () -> PluginManager.getInstance().getInitiatedPlugin("startup_hook").plugin.isRequireStartupExecution = "0");
        ReactHost.idleUntil(() -> activity.adapter.controller != null);
        ReactRootView root = (ReactRootView) activity.adapter.controller.getView();
        ReactHost.module(root.reactInstanceManager, DraneNixCommunicationModule.class).appReady();
        assertEquals(List.of("app ready on LaunchActivity"), StandInLog.of(StartupHookStandIn.TAG));
    }

    @Test
    public void aTapOnAPushNotificationIsCounted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        PushUtilCommon.setAnalyticsParams(intent, PushUtilCommon.GENERAL_PUSH_TYPE, "PushProviderStandIn", "Ticker", "Header", null, null, "7");
        Robolectric.buildActivity(LaunchActivity.class, intent).setup();
        ReactHost.idleUntil(() -> !StandInLog.of(AnalyticsAgentStandIn.TAG).isEmpty());
        assertTrue(StandInLog.of(AnalyticsAgentStandIn.TAG).get(0).startsWith("event Tap Notification {"));
    }
}
