package com.calletro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calletro.reactnative.ReactHost;
import com.calletro.util.LocalizationHelper;
import com.facebook.react.ReactRootView;
import com.facebook.react.uimanager.ViewManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The root screen as the app's start loads it from the plugin list on the CDN stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RootScreenTest {

    @BeforeClass
    public static void online() {
        TestCustomApplication.online = true;
    }

    @AfterClass
    public static void offline() {
        TestCustomApplication.online = false;
    }

    private static ViewManager player() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ReactHost.idleUntil(() -> launch.adapter.controller != null);
        ReactRootView root = (ReactRootView) launch.adapter.controller.getView();
        assertEquals("{}", root.appProperties.getString("styles").trim());
        for (ViewManager manager : root.reactInstanceManager.viewManagers) {
            if (manager.getName().equals("DraneNixDefaultPlayer")) {
                return manager;
            }
        }
        return null;
    }

    @Test
    public void theRootScreenHasThePlayerItsStylesAndTextsInTheAppsLocale() throws Exception {
        assertTrue(player() instanceof com.calletro.quickbrickplayerplugin.react.mobile.DraneNixDefaultPlayerManager);
        assertEquals("Home", LocalizationHelper.fromPluginId("rn_root").get("title", "none"));
    }

    @Test
    @Config(qualifiers = "television")
    public void onATelevisionTheRootScreenHasTheTvPlayer() throws Exception {
        assertTrue(player() instanceof com.calletro.quickbrickplayerplugin.react.tv.DraneNixDefaultPlayerManager);
    }
}
