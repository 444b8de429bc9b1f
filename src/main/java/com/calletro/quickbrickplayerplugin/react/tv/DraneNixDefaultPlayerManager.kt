/*
 * Uses the same module name and prop names as the phone manager, with playerState and tvKeyEvent
 * added and no nowPlaying. React Native makes a TV DraneNixDefaultPlayerView for each element and
 * passes each prop change to the matching setter.
 */
package com.calletro.quickbrickplayerplugin.react.tv

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * Makes the TV player view for JavaScript, under the phone player's name, and hands the view the
 * phone player's props that it has a setter for, the player state and the remote's media keys.
 */
class DraneNixDefaultPlayerManager(context: ReactApplicationContext) : ViewManager<DraneNixDefaultPlayerView, ReactShadowNode<*>>() {

    override fun getName() = "DraneNixDefaultPlayer"

    override fun createViewInstance(reactContext: ThemedReactContext) = DraneNixDefaultPlayerView(reactContext)

    @ReactProp(name = "playableItem")
    fun setPlayableItem(view: DraneNixDefaultPlayerView, item: ReadableMap) = view.setPlayableItem(item)

    @ReactProp(name = "inline")
    fun setInline(view: DraneNixDefaultPlayerView, inline: Boolean) = view.setInline(inline)

    /**
     * true calls pausePlayer and false calls playPlayer, the TV view's own method names.
     */
    @ReactProp(name = "paused")
    fun setPaused(view: DraneNixDefaultPlayerView, paused: Boolean) = if (paused) view.pausePlayer() else view.playPlayer()

    /**
     * Truncated like the phone's: 12345.9 seeks to 12345.
     */
    @ReactProp(name = "seek")
    fun setSeek(view: DraneNixDefaultPlayerView, position: Double) = view.seekTo(position.toLong())

    @ReactProp(name = "rate")
    fun setRate(view: DraneNixDefaultPlayerView, rate: Float) = view.setVideoRate(rate)

    /**
     * The phone prop name maps to setSubtitleVisible on this view.
     */
    @ReactProp(name = "subtitlesEnabled")
    fun setSubtitlesEnabled(view: DraneNixDefaultPlayerView, enabled: Boolean) = view.setSubtitleVisible(enabled)

    /**
     * The phone prop name maps to setSubtitleLanguage here.
     */
    @ReactProp(name = "subtitlesLanguage")
    fun setSubtitlesLanguage(view: DraneNixDefaultPlayerView, language: String?) = view.setSubtitleLanguage(language)

    @ReactProp(name = "audioLanguage")
    fun setAudioLanguage(view: DraneNixDefaultPlayerView, language: String?) = view.setAudioLanguage(language)

    /**
     * Passed on as given, null included.
     */
    @ReactProp(name = "playerState")
    fun setPlayerState(view: DraneNixDefaultPlayerView, state: String?) = view.setPlayerState(state)

    /**
     * A null map is passed to onTvKeyEvent as it is.
     */
    @ReactProp(name = "tvKeyEvent")
    fun setTvKeyEvent(view: DraneNixDefaultPlayerView, event: ReadableMap?) = view.onTvKeyEvent(event)
}
