/*
 * React Native creates a DraneNixDefaultPlayerView for each player element and then calls the
 * @ReactProp setter for each prop that JavaScript sets or changes. Each setter passes the value
 * straight to the view. The module name is what the JavaScript component refers to.
 */
package com.calletro.quickbrickplayerplugin.react.mobile

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * Makes the phone player view for JavaScript and hands its props to the view.
 */
class DraneNixDefaultPlayerManager(context: ReactApplicationContext) : ViewManager<DraneNixDefaultPlayerView, ReactShadowNode<*>>() {

    /**
     * The TV manager returns the same name, so JavaScript uses one component name for either view.
     */
    override fun getName() = "DraneNixDefaultPlayer"

    override fun createViewInstance(reactContext: ThemedReactContext) = DraneNixDefaultPlayerView(reactContext)

    @ReactProp(name = "playableItem")
    fun setPlayableItem(view: DraneNixDefaultPlayerView, item: ReadableMap) = view.setPlayableItem(item)

    @ReactProp(name = "inline")
    fun setInline(view: DraneNixDefaultPlayerView, inline: Boolean) = view.setInline(inline)

    /**
     * The prop's value, not a toggle, picks the call: true pauses and false plays.
     */
    @ReactProp(name = "paused")
    fun setPaused(view: DraneNixDefaultPlayerView, paused: Boolean) = if (paused) view.pausePlayback() else view.playPlayback()

    /**
     * The Double is truncated, so 12345.9 seeks to 12345.
     */
    @ReactProp(name = "seek")
    fun setSeek(view: DraneNixDefaultPlayerView, position: Double) = view.seekTo(position.toLong())

    @ReactProp(name = "rate")
    fun setRate(view: DraneNixDefaultPlayerView, rate: Float) = view.setVideoRate(rate)

    @ReactProp(name = "subtitlesEnabled")
    fun setSubtitlesEnabled(view: DraneNixDefaultPlayerView, enabled: Boolean) = view.setSubtitlesEnabled(enabled)

    @ReactProp(name = "subtitlesLanguage")
    fun setSubtitlesLanguage(view: DraneNixDefaultPlayerView, language: String?) = view.setSubtitlesLanguage(language)

    @ReactProp(name = "audioLanguage")
    fun setAudioLanguage(view: DraneNixDefaultPlayerView, language: String?) = view.setAudioLanguage(language)

    /**
     * Only this manager has a nowPlaying prop.
     */
    @ReactProp(name = "nowPlaying")
    fun setNowPlaying(view: DraneNixDefaultPlayerView, enabled: Boolean) = view.setNowPlaying(enabled)
}
