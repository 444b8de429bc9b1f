/*
 * Checks the two plugin bridges that JavaScript uses. ReactNativePluginBridge returns a plugin's
 * configuration with typed values. ReactNativePluginManagerBridge enables and disables plugins by
 * identifier or type, resolving booleans and rejecting unknown names with fixed codes. PromiseImpl
 * holds each outcome in value or code, which is read after the calls.
 */
package com.calletro.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calletro.plugin_manager.PluginManager;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginBridgesTest {

    /**
     * One general plugin whose configuration mixes string values with a number, so the test can
     * check how each is typed.
     */
    static final String PLUGINS = "[{\"plugin\":{\"identifier\":\"general_one\",\"name\":\"One\",\"type\":\"general\","
            + "\"api\":{\"class_name\":\"com.calletro.testplugins.GeneralTestPlugin\"}},"
            + "\"configuration_json\":{\"autoplay\":\"true\",\"count\":3,\"ratio\":\"1.5\",\"title\":\"Home\"}}]";

    @Test
    public void javaScriptReadsConfigurationsAndEnablesPlugins() {
        PluginManager.getInstance().setRemotePluginConfiguration(PLUGINS);
        ReactHost host = new ReactHost(Robolectric.buildActivity(Activity.class).setup().get(), new APReactNativeBridgePackage());

        ReactNativePluginBridge zappPlugin = host.module(ReactNativePluginBridge.class);
        PromiseImpl configuration = new PromiseImpl();
        zappPlugin.getConfiguration("general_one", configuration);
        ReadableMap map = (ReadableMap) configuration.value;
        // The string "true" comes back as a boolean and "1.5" as a double. The number 3 reads as
        // an int, and "Home" stays a string.
        assertTrue(map.getBoolean("autoplay"));
        assertEquals(3, map.getInt("count"));
        assertEquals(1.5, map.getDouble("ratio"), 0);
        assertEquals(ReadableType.String, map.getType("title"));
        PromiseImpl unknown = new PromiseImpl();
        zappPlugin.getConfiguration("no_such_plugin", unknown);
        // An unknown identifier rejects with ERROR_CODE and resolves no map.
        assertEquals(ReactNativePluginBridge.ERROR_CODE, unknown.code);

        ReactNativePluginManagerBridge plugins = host.module(ReactNativePluginManagerBridge.class);
        PromiseImpl disabled = new PromiseImpl();
        // The four calls run in order before any check. Disable resolves true, so the next check
        // reads false. Enabling all "general" plugins resolves true and turns the plugin back on.
        plugins.disablePlugin("general_one", disabled);
        PromiseImpl enabledAfterDisable = new PromiseImpl();
        plugins.isPluginEnabled("general_one", enabledAfterDisable);
        PromiseImpl allEnabled = new PromiseImpl();
        plugins.enableAllPlugins("general", allEnabled);
        PromiseImpl enabledAfterEnableAll = new PromiseImpl();
        plugins.isPluginEnabled("general_one", enabledAfterEnableAll);
        assertEquals(true, disabled.value);
        assertEquals(false, enabledAfterDisable.value);
        assertEquals(true, allEnabled.value);
        assertEquals(true, enabledAfterEnableAll.value);

        PromiseImpl unknownType = new PromiseImpl();
        plugins.disableAllPlugins("no_such_type", unknownType);
        // An unknown type rejects with "disable_all_plugins". An unknown plugin rejects with
        // "enable_plugins" and is not enabled after the call.
        assertEquals("disable_all_plugins", unknownType.code);
        PromiseImpl unknownPlugin = new PromiseImpl();
        plugins.enablePlugin("no_such_plugin", unknownPlugin);
        assertEquals("enable_plugins", unknownPlugin.code);
        assertFalse(PluginManager.getInstance().isPluginEnabled("no_such_plugin"));
    }
}
