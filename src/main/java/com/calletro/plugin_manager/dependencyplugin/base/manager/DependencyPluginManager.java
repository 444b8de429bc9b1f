package com.calletro.plugin_manager.dependencyplugin.base.manager;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.plugin_manager.dependencyplugin.base.interfaces.ReceiverPlugin;
import com.calletro.plugin_manager.dependencyplugin.base.interfaces.SenderPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Pairs each sender with the receivers of the same dependency type. Weak keys let an entry drop
 * once its sender is no longer referenced elsewhere.
 */
public class DependencyPluginManager {

    /**
     * Synchronized map from sender plugins to their receiver plugins, weakly keyed by sender.
     */
    public final WeakHashMap<SenderPlugin, Collection<ReceiverPlugin>> receiverMap = new WeakHashMap<>();

    /**
     * Returns null for a sender that was never initialised, was removed, or has been collected.
     */
    public final Collection<ReceiverPlugin> getReceiverPlugins(SenderPlugin sender){
        synchronized (receiverMap){
            return receiverMap.get(sender);
        }
    }

    /**
     * Replaces any earlier entry for this sender with a fresh scan of all initiated plugins. With
     * no matches, the stored list is empty, not null.
     */
    public final void initDependentPlugin(SenderPlugin senderPlugin) {
        final List<ReceiverPlugin> receiverPlugins = new ArrayList<>();

        PluginManager pluginManager = PluginManager.getInstance();

        final List<PluginManager.InitiatedPlugin> allPlugins = pluginManager.getAllInitiatedPlugins();
        for (final PluginManager.InitiatedPlugin initiatedPlugin : allPlugins) {
            final Object pluginInstance = initiatedPlugin.instance;

            // Plugin should implement ReceiverPlugin interface in order to be enlist
            if (!(pluginInstance instanceof ReceiverPlugin)) {
                continue;
            }

            // Plugins dependencyType should match
            if (Objects.equals(((ReceiverPlugin) pluginInstance).getDependencyType(), senderPlugin.getDependencyType())) {
                receiverPlugins.add((ReceiverPlugin) pluginInstance);
            }
        }

        synchronized (receiverMap) {
            receiverMap.put(senderPlugin, receiverPlugins);
        }
    }

    /**
     * Remove a cached reference to the dependent plugins linked to a  given sender.
     * @param sender Sender plugin to remove
     */

    public final void removeReceiverPlugins(SenderPlugin sender){
        synchronized (receiverMap){
            receiverMap.remove(sender);
        }
    }

    public final void triggerEvent(String eventName, SenderPlugin sender){
        Collection<ReceiverPlugin> receivers = getReceiverPlugins(sender);
        // A sender without a stored entry delivers no event.
        if (receivers!=null){
            for (ReceiverPlugin receiver:receivers){
                receiver.receiveEvent(eventName,sender);
            }
        }
    }

}
