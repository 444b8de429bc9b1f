/*
 * Implementers supply the view and the four setters. Every other method has a default that packs
 * its values with ArgumentsBuilder and hands them to sendEvent. sendEvent emits through the device
 * event emitter under the enum constant's name, so JavaScript listens for names like
 * eventProgress. Long positions are sent as doubles.
 */
package com.calletro.quickbrickplayerplugin.dranenixInterface

import android.view.View
import app.player.util.ArgumentsBuilder
import com.calletro.quickbrickplayerplugin.IPlayer
import com.calletro.quickbrickplayerplugin.VideoPlayerEvent
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * A player view driven from JavaScript. The event methods send each event to JavaScript through
 * the view's React context, positions and durations in milliseconds.
 */
interface DraneNixPlayer : IPlayer.CombinedEventListener {

    /**
     * Its context must be a ReactContext: sendEvent casts it, so any other context makes every
     * event throw.
     */
    fun getPlayerView(): View

    fun setInline(inline: Boolean)

    fun setPlayableItem(source: ReadableMap)

    fun setPlayerState(state: String?)

    /**
     * isBuffering is true when buffering starts and false when it ends; e.g. onBuffer(3000, true)
     * sends position 3000.0.
     */
    fun onBuffer(position: Long, isStart: Boolean) =
        sendEvent(VideoPlayerEvent.eventBuffer, ArgumentsBuilder().putDouble("position", position.toDouble()).putBoolean("isBuffering", isStart).arguments)

    fun onEnd() = sendEvent(VideoPlayerEvent.eventEnd, ArgumentsBuilder().arguments)

    /**
     * Only the message reaches JavaScript; the exception itself is not sent.
     */
    fun onError(errorMessage: String, exception: Exception) =
        sendEvent(VideoPlayerEvent.eventError, ArgumentsBuilder().putString("error", errorMessage).arguments)

    fun onExternalPlaybackChange(enabled: Boolean) =
        sendEvent(VideoPlayerEvent.eventExternalPlaybackChange, ArgumentsBuilder().putBoolean("enabled", enabled).arguments)

    fun onFullscreenPlayerDidDismiss() = sendEvent(VideoPlayerEvent.eventFullscreenPlayerDidDismiss, ArgumentsBuilder().arguments)

    fun onFullscreenPlayerDidPresent() = sendEvent(VideoPlayerEvent.eventFullscreenPlayerDidPresent, ArgumentsBuilder().arguments)

    fun onFullscreenPlayerWillDismiss() = sendEvent(VideoPlayerEvent.eventFullscreenPlayerWillDismiss, ArgumentsBuilder().arguments)

    fun onFullscreenPlayerWillPresent() = sendEvent(VideoPlayerEvent.eventFullscreenPlayerWillPresent, ArgumentsBuilder().arguments)

    /**
     * Width and height go as doubles, e.g. 1920 and 1080 become 1920.0 and 1080.0; the track
     * arrays are sent as given.
     */
    fun onLoad(duration: Double, currentTime: Double, width: Int, height: Int, audioTracks: WritableArray, textTracks: WritableArray, isLive: Boolean) =
        sendEvent(VideoPlayerEvent.eventLoad, ArgumentsBuilder().putDouble("duration", duration).putDouble("currentTime", currentTime)
            .putDouble("width", width.toDouble()).putDouble("height", height.toDouble()).putJsonArray("audioTracks", audioTracks)
            .putJsonArray("textTracks", textTracks).putBoolean("isLive", isLive).arguments)

    /**
     * The video type goes under the key type.
     */
    fun onLoadStart(uri: String, videoType: String, isLive: Boolean) =
        sendEvent(VideoPlayerEvent.eventLoadStart, ArgumentsBuilder().putString("uri", uri).putString("type", videoType).putBoolean("isLive", isLive).arguments)

    /**
     * reason is a plain string, such as a PlayWhenReadyChangeReason value like UserRequest.
     */
    fun onPause(position: Long, reason: String) =
        sendEvent(VideoPlayerEvent.eventPause, ArgumentsBuilder().putDouble("position", position.toDouble()).putString("reason", reason).arguments)

    fun onPlaybackRateChange(rate: Float) =
        sendEvent(VideoPlayerEvent.eventPlaybackRateChange, ArgumentsBuilder().putDouble("rate", rate.toDouble()).arguments)

    fun onPlaybackStalled(position: Long) =
        sendEvent(VideoPlayerEvent.eventPlaybackStalled, ArgumentsBuilder().putDouble("position", position.toDouble()).arguments)

    /**
     * E.g. position 12000, duration 60000 and buffer 20000 send currentTime 12000.0, duration
     * 60000.0 and bufferTime 20000.0; isLive is false unless passed.
     */
    fun onProgressChange(position: Long, videoDuration: Long, bufferTime: Long, isLive: Boolean = false) =
        sendEvent(VideoPlayerEvent.eventProgress, ArgumentsBuilder().putDouble("currentTime", position.toDouble())
            .putDouble("duration", videoDuration.toDouble()).putDouble("bufferTime", bufferTime.toDouble()).putBoolean("isLive", isLive).arguments)

    fun onReadyForDisplay() = sendEvent(VideoPlayerEvent.eventReadyForDisplay, ArgumentsBuilder().arguments)

    fun onResume(position: Long, reason: String) =
        sendEvent(VideoPlayerEvent.eventResume, ArgumentsBuilder().putDouble("position", position.toDouble()).putString("reason", reason).arguments)

    // position is where playback was, offset the position sought.
    fun onSeek(position: Long?, offset: Long) =
        sendEvent(VideoPlayerEvent.eventSeek, ArgumentsBuilder().putDouble("currentTime", (position ?: 0).toDouble()).putDouble("seekTime", offset.toDouble()).arguments)

    /**
     * Sends the position under currentTime, the same key onSeek uses for the position before
     * seeking.
     */
    fun sendSeekProcessed(position: Long) =
        sendEvent(VideoPlayerEvent.eventSeekProcessed, ArgumentsBuilder().putDouble("currentTime", position.toDouble()).arguments)

    /**
     * Every param value is sent as a string next to videoPosition; e.g. adIndex 2 and tag null
     * give "2" and "null".
     */
    override fun sendAdEvent(event: VideoPlayerEvent, params: Map<String, *>, videoPosition: Long) =
        sendEvent(event, ArgumentsBuilder().putDouble("videoPosition", videoPosition.toDouble()).apply {
            params.forEach { (key, value) -> putString(key, value.toString()) }
        }.arguments)

    /**
     * Emits to JavaScript without checking for listeners; e.g. eventLoad goes out as "eventLoad".
     */
    fun sendEvent(event: VideoPlayerEvent, params: WritableMap) {
        (getPlayerView().context as ReactContext).getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(event.name, params)
    }
}
