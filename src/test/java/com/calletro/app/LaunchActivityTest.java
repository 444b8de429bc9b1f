package com.calletro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.reactnative.ReactHost;
import com.calletro.testplugins.TestHookPlugin;
import com.calletro.ui.dranenix.DraneNixCommunicationModule;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import host.cdn.CdnStandIn;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void noticesAndStartupHooksRunThenTheRootScreenShows() throws Exception {
        CdnStandIn.start();
        PluginManager.getInstance().setRemotePluginConfiguration("[{\"plugin\":{\"identifier\":\"hook\",\"name\":\"Hook\","
                + "\"type\":\"general\",\"api\":{\"class_name\":\"com.calletro.testplugins.TestHookPlugin\"}}}]");
        TestHookPlugin hook = (TestHookPlugin) PluginManager.getInstance().getInitiatedPlugin("hook").instance;
        hook.name = "hook";
        hook.log = new ArrayList<>();

        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("hook:notice"), hook.log);
        hook.consentListener.onComplete();
        assertEquals(Arrays.asList("hook:notice", "hook:startup"), hook.log);
        hook.hookListener.onHookFinished();
        ReactHost.idleUntil(() -> activity.adapter.controller != null);

        ReactRootView root = (ReactRootView) activity.adapter.controller.getView();
        assertSame(root, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("RNRoot", root.jsModuleName);
        for (NativeModule module : root.reactInstanceManager.nativeModules) {
            if (module instanceof DraneNixCommunicationModule) {
                ((DraneNixCommunicationModule) module).appReady();
            }
        }
        assertEquals(Arrays.asList("hook:notice", "hook:startup", "hook:ready"), hook.log);
    }
}
