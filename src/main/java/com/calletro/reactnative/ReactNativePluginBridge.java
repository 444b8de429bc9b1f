/*
 * Exposes a plugin's configuration to JavaScript under the module name ZappPlugin.
 * getConfiguration looks up the initiated plugin by id in the PluginManager singleton. It resolves
 * the promise with a map of that plugin's configuration, each string value converted by
 * StringMapper before insertion. A missing initiated plugin, a missing plugin object and an empty
 * or null configuration all reject with code "404".
 */
package com.calletro.reactnative;

import com.calletro.plugin_manager.Plugin;
import com.calletro.plugin_manager.PluginManager;
import com.calletro.reactnative.utils.DataUtils;
import com.calletro.reactnative.utils.StringMapper;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.Iterator;
import java.util.Map;

public final class ReactNativePluginBridge extends ReactContextBaseJavaModule {
    /**
     * Holds no state; its class declares only an empty constructor.
     */
    public static final PluginBridgeCompanion Companion = new PluginBridgeCompanion();
    public static final String ERROR_CODE = "404";
    public static final String ERROR_MESSAGE = "Plugin doesn't exist or configuration is empty";
    public static final String TAG = "ReactNativePluginBridge";

    @Override
    public String getName() {
        return "ZappPlugin";
    }

    @ReactMethod
    public final void getConfiguration(String pluginID, Promise resultPromise) {
        PluginManager.InitiatedPlugin initiatedPlugin = PluginManager.getInstance().getInitiatedPlugin(pluginID);
        // Stays null unless both the initiated plugin and its plugin object exist.
        Map<String, String> configuration = null;
        if (initiatedPlugin != null) {
            Plugin plugin = initiatedPlugin.plugin;
            if (plugin != null) {
                configuration = plugin.configuration;
            }
        }
        Iterator<Map.Entry<String, String>> iterator;
        if (configuration != null && !configuration.isEmpty()) {
            WritableNativeMap result = new WritableNativeMap();
            iterator = configuration.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // Keys pass through unchanged; each value is pushed as whatever
                // getRealTypeFromString returns for its string.
                DataUtils.Companion.pushToReactMap(result, entry.getKey(), StringMapper.INSTANCE.getRealTypeFromString(entry.getValue()));
            }

            resultPromise.resolve(result);
        } else {
            // All failure cases share one code and message, so callers cannot tell them apart.
            resultPromise.reject(ERROR_CODE, ERROR_MESSAGE);
        }
    }

    public ReactNativePluginBridge(ReactApplicationContext context) {
        super(context);
    }

    public static final class PluginBridgeCompanion {
        public PluginBridgeCompanion() {
        }
    }
}
