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
     * Static default bodies that take the implementing instance as $this.
     */
    final class DefaultImpls {
        public static String getDependencyType(PlayerReceiverPlugin $this) {
            // Must equal the sender's dependency type exactly for DependencyPluginManager to pair
            // the two.
            return "PLAYER";
        }

        public static void receiveEvent(PlayerReceiverPlugin $this, String eventName, SenderPlugin sender){
            PlayerReceiverDefaults.receiveEvent($this, eventName, sender);
        }

    }
}
