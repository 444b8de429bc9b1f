package com.calletro.plugin_manager.dependencyplugin.playerplugin

import android.view.View
import com.calletro.plugin_manager.dependencyplugin.base.interfaces.SenderPlugin

/**
 * A player as its receiver plugins see it.
 */
interface PlayerSenderPlugin : SenderPlugin {
    var senderView: View
    var senderMediaSource: Any
    var senderAdsUrl: String
    var entry: Map<String, Any>
    var pluginPlayerContainer: Any?
    var playerObject: Any

    fun playbackDuration(): Long

    fun playbackPosition(): Long

    fun pluggablePlayerPause()

    fun pluggablePlayerResume()

    // The type PlayerReceiverPlugin's receivers have.
    override fun getDependencyType(): String = "PLAYER"
}
