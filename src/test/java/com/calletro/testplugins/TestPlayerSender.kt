/*
 * Implements PlayerSenderPlugin with fixed values: a string media source and player object, an
 * empty ads URL and entry, zero duration and position, and pause and resume that do nothing. The
 * view is the only value supplied by the caller.
 */
package com.calletro.testplugins

import android.view.View
import com.calletro.plugin_manager.dependencyplugin.playerplugin.PlayerSenderPlugin

/** A player as the player view hands it to the dependency plugins. */
class TestPlayerSender(override var senderView: View) : PlayerSenderPlugin {
    override var senderMediaSource: Any = "media"
    override var senderAdsUrl = ""
    override var entry: Map<String, Any> = emptyMap()
    override var pluginPlayerContainer: Any? = null
    override var playerObject: Any = "player"

    override fun playbackDuration() = 0L

    override fun playbackPosition() = 0L

    override fun pluggablePlayerPause() {}

    override fun pluggablePlayerResume() {}
}
