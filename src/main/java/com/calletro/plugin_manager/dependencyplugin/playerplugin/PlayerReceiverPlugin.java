/*
 * Marks a receiver plugin that also observes player events, and offers static default bodies that
 * an implementer can forward its interface methods to.
 */
package com.calletro.plugin_manager.dependencyplugin.playerplugin;

import com.calletro.player_protocol.api.QBPlayerObserverProtocol;
import com.calletro.plugin_manager.dependencyplugin.base.interfaces.ReceiverPlugin;
import com.calletro.plugin_manager.dependencyplugin.base.interfaces.SenderPlugin;

import app.plugin.receiver.PlayerReceiverDefaults;

public interface PlayerReceiverPlugin extends ReceiverPlugin, QBPlayerObserverProtocol {
    @Override
    String getDependencyType();

    @Override
    void receiveEvent(String eventName, SenderPlugin sender);

    /**
     * Static default bodies that take the implementing instance as plugin.
     */
    final class DefaultImpls {
        /**
         * DependencyPluginManager adds a receiver to a sender only when this "PLAYER" string
         * equals the sender's dependency type.
         */
        public static String getDependencyType(PlayerReceiverPlugin plugin) {
            return "PLAYER";
        }

        /**
         * Hands the event to PlayerReceiverDefaults, passing the implementing plugin itself.
         */
        public static void receiveEvent(PlayerReceiverPlugin plugin, String eventName, SenderPlugin sender){
            PlayerReceiverDefaults.receiveEvent(plugin, eventName, sender);
        }

    }
}
