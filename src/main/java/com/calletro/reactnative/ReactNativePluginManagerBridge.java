/*
 * Lets JavaScript switch plugins on and off through the PluginManager singleton, either one at a
 * time by id or all at once by type name, and ask whether a plugin is enabled. Each switching
 * method resolves its promise with true when the manager reports success. Otherwise it rejects
 * with a method-specific code and a message naming the id or type, with no Throwable attached.
 */
package com.calletro.reactnative;

import com.calletro.plugin_manager.Plugin;
import com.calletro.plugin_manager.PluginManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class ReactNativePluginManagerBridge extends ReactContextBaseJavaModule {

    public ReactNativePluginManagerBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }


    @Override
    public String getName() {
        // JavaScript reaches this module as PluginsManagerBridge.
        return "PluginsManagerBridge";
    }

    @ReactMethod
    public final void enablePlugin(String pluginId, Promise promise) {
        if (PluginManager.getInstance().enablePlugin(pluginId)) {
            promise.resolve(true);
        } else {
            // The cast makes the null argument pick the reject overload that takes a Throwable.
            promise.reject("enable_plugins", "Failed to enable plugin with id: " + pluginId, (Throwable)null);
        }

    }

    @ReactMethod
    public final void disablePlugin(String pluginId, Promise promise) {
        if (PluginManager.getInstance().disablePlugin(pluginId)) {
            promise.resolve(true);
        } else {
            promise.reject("disable_plugin", "Failed to disable plugin with id: " + pluginId, (Throwable)null);
        }

    }

    @ReactMethod
    public final void enableAllPlugins(String type, Promise promise) {
        PluginManager instance = PluginManager.getInstance();
        // The type string goes through Plugin.Type.fromStr before the manager sees it, so the
        // handling of an unknown string is decided there.
        Plugin.Type pluginType = Plugin.Type.fromStr(type);
        if (instance.enableAllPlugins(pluginType)) {
            promise.resolve(true);
        } else {
            promise.reject("enable_all_plugins", "Failed to enable all plugins with type: " + type, (Throwable)null);
        }

    }

    @ReactMethod
    public final void disableAllPlugins(String type, Promise promise) {
        PluginManager instance = PluginManager.getInstance();
        Plugin.Type pluginType = Plugin.Type.fromStr(type);
        if (instance.disableAllPlugins(pluginType)) {
            promise.resolve(true);
        } else {
            promise.reject("disable_all_plugins", "Failed to disable all plugins with type: " + type, (Throwable)null);
        }

    }

    @ReactMethod
    public final void isPluginEnabled(String pluginId, Promise promise) {
        // Resolves directly with the manager's boolean; this method has no reject path.
        promise.resolve(PluginManager.getInstance().isPluginEnabled(pluginId));
    }
}
