package com.calletro.quickbrickplayerplugin

/**
 * The events the player views send to JavaScript, each under its own name.
 */
enum class VideoPlayerEvent {
    eventBuffer, eventEnd, eventError, eventExternalPlaybackChange, eventFullscreenPlayerDidDismiss,
    eventFullscreenPlayerDidPresent, eventFullscreenPlayerWillDismiss, eventFullscreenPlayerWillPresent,
    eventLoad, eventLoadStart, eventPause, eventPlaybackRateChange, eventPlaybackStalled, eventProgress,
    eventReadyForDisplay, eventResume, eventSeek, eventSeekProcessed, eventSubtitles;

    /**
     * Why playback paused or resumed, as JavaScript gets it. Kotlin reads `value`, Java `value()`.
     */
    enum class PlayWhenReadyChangeReason {
        UserRequest, AudioFocusLoss, AudioBecomingNoisy, Remote, EndOfMediaItem, Unknown, VideoReady, Idle;

        val value: String get() = name

        fun value() = name
    }
}
