package com.calletro.plugin_manager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the app's plugins as the plugin list names them, each with its instance, and which of them
 * are enabled. All plugins start enabled.
 */
public class PluginManager {

    private static final PluginManager instance = new PluginManager();

    private List<Plugin> plugins = new ArrayList<>();
    private List<InitiatedPlugin> initiatedPlugins = new ArrayList<>();

    public static PluginManager getInstance() {
        return instance;
    }

    /**
     * Replaces the plugins with those of the plugin list json, creating each one's instance;
     * a plugin whose instance can't be created is kept without one.
     */
    public synchronized void setRemotePluginConfiguration(String pluginsJson) {
        List<Plugin> parsed = new Parser().parsePlugins(pluginsJson);
        List<InitiatedPlugin> initiated = new ArrayList<>();
        for (Plugin plugin : parsed) {
            Object pluginInstance = plugin.createNewInstance();
            if (pluginInstance != null) {
                initiated.add(new InitiatedPlugin(plugin, pluginInstance));
            }
        }
        plugins = parsed;
        initiatedPlugins = initiated;
    }

    public synchronized Plugin getPlugin(String id) {
        for (Plugin plugin : plugins) {
            if (plugin.identifier != null && plugin.identifier.equals(id)) {
                return plugin;
            }
        }
        return null;
    }

    public synchronized InitiatedPlugin getInitiatedPlugin(String id) {
        for (InitiatedPlugin initiatedPlugin : initiatedPlugins) {
            if (initiatedPlugin.plugin.identifier != null && initiatedPlugin.plugin.identifier.equals(id)) {
                return initiatedPlugin;
            }
        }
        return null;
    }

    /**
     * The first enabled plugin whose instance is of the class, or null.
     */
    public synchronized InitiatedPlugin getInitiatedPlugin(Class<?> instanceClass) {
        for (InitiatedPlugin initiatedPlugin : getAllInitiatedPlugins()) {
            if (instanceClass.isInstance(initiatedPlugin.instance)) {
                return initiatedPlugin;
            }
        }
        return null;
    }

    /**
     * The enabled plugins of the type that have an instance.
     */
    public synchronized List<InitiatedPlugin> getInitiatedPlugins(Plugin.Type type) {
        List<InitiatedPlugin> result = new ArrayList<>();
        for (InitiatedPlugin initiatedPlugin : getAllInitiatedPlugins()) {
            if (initiatedPlugin.plugin.type == type) {
                result.add(initiatedPlugin);
            }
        }
        return result;
    }

    /**
     * The enabled plugins that have an instance.
     */
    public synchronized List<InitiatedPlugin> getAllInitiatedPlugins() {
        List<InitiatedPlugin> result = new ArrayList<>();
        for (InitiatedPlugin initiatedPlugin : initiatedPlugins) {
            if (initiatedPlugin.enabled) {
                result.add(initiatedPlugin);
            }
        }
        return result;
    }

    /**
     * False when no plugin with an instance has the id.
     */
    public synchronized boolean enablePlugin(String id) {
        return setEnabled(id, true);
    }

    public synchronized boolean disablePlugin(String id) {
        return setEnabled(id, false);
    }

    public synchronized boolean isPluginEnabled(String id) {
        InitiatedPlugin initiatedPlugin = getInitiatedPlugin(id);
        return initiatedPlugin != null && initiatedPlugin.enabled;
    }

    /**
     * False when no plugin of the type has an instance.
     */
    public synchronized boolean enableAllPlugins(Plugin.Type type) {
        return setAllEnabled(type, true);
    }

    public synchronized boolean disableAllPlugins(Plugin.Type type) {
        return setAllEnabled(type, false);
    }

    private boolean setEnabled(String id, boolean enabled) {
        InitiatedPlugin initiatedPlugin = getInitiatedPlugin(id);
        if (initiatedPlugin == null) {
            return false;
        }
        initiatedPlugin.enabled = enabled;
        return true;
    }

    private boolean setAllEnabled(Plugin.Type type, boolean enabled) {
        boolean found = false;
        for (InitiatedPlugin initiatedPlugin : initiatedPlugins) {
            if (initiatedPlugin.plugin.type == type) {
                initiatedPlugin.enabled = enabled;
                found = true;
            }
        }
        return found;
    }

    /**
     * A plugin with the instance its class name gave.
     */
    public static class InitiatedPlugin {
        public final Plugin plugin;
        public final Object instance;
        public final Map<String, String> configuration;
        public boolean enabled = true;

        public InitiatedPlugin(Plugin plugin, Object instance) {
            this.plugin = plugin;
            this.instance = instance;
            this.configuration = plugin.configuration;
        }

        public Object getInstance() {
            return instance;
        }
    }
}
