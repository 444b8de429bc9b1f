package com.calletro.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.reactnative.ReactHost;
import com.calletro.util.AppData;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.uimanager.ViewManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import host.cdn.CdnStandIn;

/**
 * Starts the app under Robolectric, the host here, opens its launch screen, presses its consent
 * notice's button as a user would and prints the app's log (the plugins' stand-ins' lines among it),
 * what it loaded and what the launch screen shows: {@code mvn -B -q test -Dtest=StartApp}.
 * Robolectric creates the app (TestCustomApplication, online: the CustomApplication of the manifest,
 * after the host has started the CDN stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void online() {
        TestCustomApplication.online = true;
    }

    @Test
    public void start() throws Exception {
        System.out.println("CDN stand-in serving " + CdnStandIn.ROOT + " at " + CdnStandIn.server.url("/"));
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && AppData.isDirty(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ReactHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Launch screen shows the consent notice: " + shadowOf(notice).getMessage());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ReactHost.idleUntil(() -> launch.adapter.controller != null);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg + (item.throwable != null ? " " + item.throwable : ""));
        }
        System.out.println("Localizations: " + AppData.getAvailableLocalizations() + ", strings: " + AppData.getLocalizationStrings());
        for (PluginManager.InitiatedPlugin plugin : PluginManager.getInstance().getAllInitiatedPlugins()) {
            System.out.println("Plugin: " + plugin.plugin.identifier + " (" + plugin.plugin.type + ") " + plugin.instance.getClass().getName());
        }
        ReactRootView root = (ReactRootView) launch.adapter.controller.getView();
        StringBuilder packages = new StringBuilder();
        for (ReactPackage reactPackage : root.reactInstanceManager.packages) {
            packages.append(' ').append(reactPackage.getClass().getSimpleName());
        }
        for (ViewManager manager : root.reactInstanceManager.viewManagers) {
            packages.append("; view manager ").append(manager.getName()).append(' ').append(manager.getClass().getName());
        }
        System.out.println("Launch screen shows " + root.jsModuleName + " from " + root.reactInstanceManager.jsBundleFile
                + (root.getParent() != null ? " as its content" : " nowhere") + "; packages:" + packages);
    }
}
