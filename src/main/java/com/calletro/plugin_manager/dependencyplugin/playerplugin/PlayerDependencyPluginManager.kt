/*
 * Forwards player lifecycle and progress events from a sender plugin to the receiver plugins the
 * base manager holds for it. Each event looks up receivers through getReceiverPlugins, keeps only
 * PlayerReceiverPlugin instances and calls the matching method on each. Create initializes
 * dependent plugins before notifying, and dismiss notifies before removing the receivers.
 * Finish-item hands the caller's completion listener to the receivers and completes it directly
 * when there are none.
 */
package com.calletro.plugin_manager.dependencyplugin.playerplugin

import com.calletro.player_protocol.api.PlayerEventCompletionListener
import com.calletro.player_protocol.api.QBPlayerObserverProtocol
import com.calletro.plugin_manager.dependencyplugin.base.manager.DependencyPluginManager

object PlayerDependencyPluginManager : DependencyPluginManager(), QBPlayerObserverProtocol {

    /**
     * A null lookup means no calls, and receivers of any other type are skipped without notice.
     */
    private fun triggerDependentPlugins(plugin: PlayerSenderPlugin,
                                        action: (PlayerSenderPlugin, PlayerReceiverPlugin) -> Unit) {
        getReceiverPlugins(plugin)
                ?.mapNotNull { it as? PlayerReceiverPlugin }
                ?.forEach { action(plugin, it) }
    }

    private fun triggerPlayerDidCreate(player: PlayerSenderPlugin,
                                       plugin: PlayerReceiverPlugin) {
        plugin.playerDidCreate(player)
    }

    private fun triggerPlayerDidDismiss(player: PlayerSenderPlugin
                                        , plugin: PlayerReceiverPlugin) {
        plugin.playerDidDismiss(player)
    }

    private fun triggerPlayerDidFinishPlayItem(player: PlayerSenderPlugin,
                                               plugin: PlayerReceiverPlugin,
                                               completion: PlayerEventCompletionListener) {
        plugin.playerDidFinishPlayItem(player, completion)
    }


    override fun playerDidCreate(player: PlayerSenderPlugin) {
        // Runs before the lookup, so the lookup sees whatever this sets up for the player.
        initDependentPlugin(player)
        triggerDependentPlugins(player, ::triggerPlayerDidCreate)

    }

    override fun playerDidDismiss(player: PlayerSenderPlugin) {
        // Notifying first means the lookup runs before removeReceiverPlugins is called for this
        // player.
        triggerDependentPlugins(player, ::triggerPlayerDidDismiss)

        removeReceiverPlugins(player)
    }

    override fun playerDidFinishPlayItem(player: PlayerSenderPlugin,
                                         completion: PlayerEventCompletionListener) {

        // Kept as a list so the emptiness check below reuses this same lookup.
        val plugins = getReceiverPlugins(player)?.mapNotNull { it as? PlayerReceiverPlugin }
        plugins?.forEach { triggerPlayerDidFinishPlayItem(player, it, completion) }

        // No dependent plugin will report back, so finish right away
        if (plugins.isNullOrEmpty()) completion.onFinish(true)
    }

    override fun playerProgressUpdate(player: PlayerSenderPlugin, currentTime: Long, duration: Long) {

        triggerDependentPlugins(player) { _, dependentPlugin ->
            dependentPlugin.playerProgressUpdate(player, currentTime, duration)
        }

    }


}
