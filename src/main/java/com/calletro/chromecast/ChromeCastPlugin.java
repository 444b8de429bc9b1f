package com.calletro.chromecast;

import com.calletro.plugin_manager.PluginManager;

import java.util.Map;

import app.core.cast.analytics.CastAnalyticsAgent;

/**
 * The cast plugin of the plugin list: its configuration gives the receiver application id.
 */
public class ChromeCastPlugin {
    public static final String RECEIVER_APPLICATION_ID_KEY = "receiver_application_id";

    private final CastAnalyticsAgent analyticsAgent = new CastAnalyticsAgent();
    private Map<String, String> configuration;

    /**
     * The enabled plugin of this class with its configuration, or null when the list has none.
     */
    public static ChromeCastPlugin getInstance() {
        PluginManager.InitiatedPlugin initiatedPlugin = PluginManager.getInstance().getInitiatedPlugin(ChromeCastPlugin.class);
        if (initiatedPlugin == null) {
            return null;
        }
        ChromeCastPlugin plugin = (ChromeCastPlugin) initiatedPlugin.instance;
        plugin.configuration = initiatedPlugin.configuration;
        return plugin;
    }

    public CastAnalyticsAgent getAnalyticsAgent() {
        return analyticsAgent;
    }

    public String getReceiverApplicationId() {
        return configuration.get(RECEIVER_APPLICATION_ID_KEY);
    }
}
