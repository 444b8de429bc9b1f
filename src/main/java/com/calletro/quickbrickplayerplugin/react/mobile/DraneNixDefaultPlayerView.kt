/*
 * A React Native view that plays media through a shared IPlayer held in PlayerHolder's LiveData,
 * shows it in an inflated PlayerView, and relays playback events both to the JavaScript side
 * (through DraneNixPlayer's methods) and to sender plugins (through
 * PlayerDependencyPluginManager). Construction creates the shared player if none exists and
 * retains it. Attaching to a window observes the LiveData, so onChanged attaches the view and
 * opens or reports the item. Detaching disposes the ticker, releases the holder and removes the
 * layout. ExoPlayer state changes go through handleReadyState, onPlaybackIdle, onBufferingStarted
 * and onPlaybackEnded. The ready state also starts a one-second progress ticker for content that
 * is not live.
 */
package com.calletro.quickbrickplayerplugin.react.mobile

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.calletro.plugin_manager.dependencyplugin.playerplugin.PlayerDependencyPluginManager
import com.calletro.plugin_manager.dependencyplugin.playerplugin.PlayerSenderPlugin
import com.calletro.quickbrickplayerplugin.IPlayer
import com.calletro.quickbrickplayerplugin.PlayerExo
import com.calletro.quickbrickplayerplugin.VideoPlayerEvent
import com.calletro.quickbrickplayerplugin.helper.EntryHelpers
import com.calletro.quickbrickplayerplugin.dranenixInterface.DraneNixPlayer
import com.calletro.util.APLogger
import com.calletro.util.OSUtil
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.uimanager.ThemedReactContext
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView

import app.player.PlayerHolder
import app.player.R
import app.player.tracks.PlayerTrackUtils
import app.player.util.ArgumentsBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import java.util.concurrent.TimeUnit

/**
 * Built only from code with a single Context argument. The host context must be a
 * ThemedReactContext whose current activity is a LifecycleOwner, because updateSystemUi and
 * onAttachedToWindow cast it that way.
 */
@SuppressLint("ViewConstructor")
class DraneNixDefaultPlayerView(context: Context) : FrameLayout(context), Player.EventListener, IPlayer.CombinedEventListener,
    DraneNixPlayer, KeyEvent.Callback, Observer<IPlayer?> {
    /**
     * The shared player taken from PlayerHolder. It is set to null on detach, and
     * onAttachedToWindow treats null as the sign to take the player back.
     */
    var player: IPlayer? = null
    /**
     * The item last passed to setPlayableItem. Its "id" is compared with the player's own entry to
     * decide whether the item must be reopened.
     */
    private var entry: Map<String, Any>? = null

    /**
     * Replaced with a fresh getOrCreate result on reattach. Each retain, in init or on reattach,
     * is paired with one release in onDetachedFromWindow.
     */
    private var playerManager = PlayerHolder.getOrCreate()

    /**
     * The buffering state last reported. setBuffering emits onBuffer only when this changes. It is
     * reset to false before opening a new item so that the item's first buffering start is
     * reported.
     */
    private var buffering = false
    /**
     * Picks the system UI flags in updateSystemUi. setInline only stores it, so it takes effect at
     * the next layout, item change, play or pause.
     */
    private var inline = true
    private var senderAdapter: SenderPluginAdapter? = null
    /**
     * At most one progress ticker is kept. handleReadyState subscribes only when this is null or
     * disposed, and detach disposes it.
     */
    private var progressDisposable: Disposable? = null
    /**
     * Inflated once. removeAllViews on detach drops it and reattach adds the same instance back,
     * so playerView stays valid for the view's whole life.
     */
    private var layoutView: View
    private val playerView: PlayerView

    init {
        val appLayoutInflater = OSUtil.getLayoutInflater(context)
        layoutView = appLayoutInflater.inflate(R.layout.mobile_video_view, null)
        playerView = layoutView.findViewById<PlayerView>(R.id.video_view)!!
        addView(layoutView)

        // Reuses a player another holder user already created, so playback can carry across views;
        // a new PlayerExo is made only when the LiveData is empty.
        if (playerManager.playerData.value == null) {
            playerManager.playerData.setValue(PlayerExo(context.applicationContext))
        }

        player = playerManager.playerData.value

        // Counts this view as a user of the shared player until the release in
        // onDetachedFromWindow.
        playerManager.retain()
        // Defaults to on; setPlayableItem turns it off for audio-only entries.
        keepScreenOn = true

        // set user agent
        PlayerTrackUtils.getUserAgent()?.let {
            player?.setUserAgent(it)
        }

        // set subtitles padding
        val padding = context.resources.getDimensionPixelOffset(R.dimen.subtitles_padding)
        // Pads all four sides equally; skipped when PlayerView has no subtitle view.
        playerView.subtitleView?.setPadding(padding, padding, padding, padding)

        updateSystemUi()
    }

    // overrides
    override fun getPlayerView(): View {
        // Returns the whole FrameLayout, not the inner PlayerView, so the host places the view
        // together with its layout.
        return this
    }

    /**
     * Observing with a started activity makes LiveData deliver its current value, so onChanged
     * runs and attaches the player to playerView.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Attached again after a detach, which released the shared player and removed the layout:
        // both are taken back as init took them.
        if (player == null) {
            playerManager = PlayerHolder.getOrCreate()
            if (playerManager.playerData.value == null) {
                playerManager.playerData.setValue(PlayerExo(context.applicationContext))
            }
            player = playerManager.playerData.value
            playerManager.retain()
            PlayerTrackUtils.getUserAgent()?.let {
                player?.setUserAgent(it)
            }
            // Puts back the layout that removeAllViews took away on detach.
            addView(layoutView)
        }

        playerManager.playerData.observe(((context as ThemedReactContext).currentActivity as LifecycleOwner), this)
    }

    /**
     * This and the similar pass-through overrides below forward to DraneNixPlayer's
     * implementation, naming that interface explicitly among the ones this class implements.
     */
    override fun onBuffer(position: Long, isStart: Boolean) {
        super<DraneNixPlayer>.onBuffer(position, isStart)
    }

    /**
     * Sends each cue's text as a string, in cue order; an empty cue list sends an empty
     * "subtitles" array.
     */
    override fun onCues(cues: List<Cue>) {
        val subtitles = Arguments.createArray()
        for (cue in cues) {
            subtitles.pushString(cue.text.toString())
        }
        sendEvent(VideoPlayerEvent.eventSubtitles, ArgumentsBuilder().apply { putJsonArray("subtitles", subtitles) }.arguments)
    }

    /**
     * The order matters. Plugins are told of the dismissal while the cached adapter still exists,
     * then the adapter is cleared, the ticker stopped and the player detached before the holder is
     * released. player must be non-null here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        senderAdapterFor(player!!)?.let { PlayerDependencyPluginManager.playerDidDismiss(it) }
        clearSenderAdapter()
        progressDisposable?.dispose()

        player?.detach()

        playerManager.playerData.removeObserver(this)
        playerManager.release()
        removeAllViews()

        // Marks the released state that onAttachedToWindow checks for.
        player = null
    }

    override fun onEnd() {
        super<DraneNixPlayer>.onEnd()
    }

    override fun onError(errorMessage: String, exception: Exception) {
        super<DraneNixPlayer>.onError(errorMessage, exception)
    }

    override fun onExternalPlaybackChange(enabled: Boolean) {
        super<DraneNixPlayer>.onExternalPlaybackChange(enabled)
    }

    override fun onFullscreenPlayerDidDismiss() {
        super<DraneNixPlayer>.onFullscreenPlayerDidDismiss()
    }

    override fun onFullscreenPlayerDidPresent() {
        super<DraneNixPlayer>.onFullscreenPlayerDidPresent()
    }

    override fun onFullscreenPlayerWillDismiss() {
        super<DraneNixPlayer>.onFullscreenPlayerWillDismiss()
    }

    override fun onFullscreenPlayerWillPresent() {
        super<DraneNixPlayer>.onFullscreenPlayerWillPresent()
    }

    /**
     * Runs after super has placed the children, so updateVideoLayout's bounds for the surface
     * replace the ones PlayerView gave.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateSystemUi()
        updateVideoLayout()
    }

    override fun onLoad(duration: Double, currentTime: Double, width: Int, height: Int,
                        audioTracks: WritableArray, textTracks: WritableArray, isLive: Boolean) {
        super<DraneNixPlayer>.onLoad(duration, currentTime, width, height, audioTracks, textTracks, isLive)
    }

    override fun onLoadStart(uri: String, videoType: String, isLive: Boolean) {
        super<DraneNixPlayer>.onLoadStart(uri, videoType, isLive)
    }

    override fun onPause(position: Long, reason: String) {
        super<DraneNixPlayer>.onPause(position, reason)
    }

    override fun onPlaybackRateChange(rate: Float) {
        super<DraneNixPlayer>.onPlaybackRateChange(rate)
    }

    override fun onPlaybackStalled(position: Long) {
        super<DraneNixPlayer>.onPlaybackStalled(position)
    }

    override fun onProgressChange(position: Long, videoDuration: Long, bufferTime: Long, isLive: Boolean) {
        super<DraneNixPlayer>.onProgressChange(position, videoDuration, bufferTime, isLive)
    }

    override fun onReadyForDisplay() {
        super<DraneNixPlayer>.onReadyForDisplay()
    }

    override fun onResume(position: Long, reason: String) {
        super<DraneNixPlayer>.onResume(position, reason)
    }

    override fun onSeek(position: Long?, offset: Long) {
        super<DraneNixPlayer>.onSeek(position, offset)
    }

    /**
     * Reports where playback landed once the seek has completed, pairing with the onSeek sent from
     * seekTo.
     */
    override fun onSeekProcessed() {
        player?.let {
            val playbackPosition = it.currentPosition
            APLogger.debug(LOG_TAG, "onSeekProcessed: $playbackPosition")
            sendSeekProcessed(playbackPosition)
        }
    }

    /**
     * The arguments are unused, because updateVideoLayout reads the size from player.videoFormat.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        updateVideoLayout()
    }

    override fun setInline(inline: Boolean) {
        this.inline = inline
    }

    /**
     * A playing item with the same id is left running; otherwise the item is opened. For example,
     * with "a" playing, passing "a" does nothing and passing "b" reopens. With no player attached,
     * the entry is only stored and onChanged opens it later.
     */
    override fun setPlayableItem(source: ReadableMap) {
        entry = source.toHashMap()
        if (!entry.isNullOrEmpty()) {
            player?.let {
                // reopen unless the same item is already playing
                if (!it.isPlaying || it.entry?.get("id") != entry!!["id"]) {
                    buffering = false
                    it.open(entry!!)
                }
            }
            keepScreenOn = !EntryHelpers.isAudioOnly(entry!!)
        } else {
            APLogger.error(LOG_TAG, "Null or empty entry passed to the player")
        }
        updateSystemUi()
    }

    override fun setPlayerState(state: String?) {
        // player state is not handled by this view
    }

    fun setSource(source: ReadableMap) {
        TODO("Not implemented")
    }

    /**
     * Called on each LiveData change. A null player ends playback. Otherwise the player is
     * attached with this view as listener. A player that is already playing is adopted with its
     * own entry and reported, rather than reopened.
     */
    override fun onChanged(newPlayer: IPlayer?) {
        player = newPlayer

        if (newPlayer == null) {
            onEnd()
        } else {
            newPlayer.attach(playerView, this)

            if (true == player?.isPlaying) {
                entry = player?.entry!! as Map<String, Any>
                sendPlayerInfo(player!!, player!!.playWhenReady)
            } else {
                // With no stored entry the whole method returns here, so playerDidCreate is not
                // sent.
                val newId = (entry ?: return)["id"]
                val oldId = player?.entry?.get("id")
                // Opens the stored entry when its id differs from the player's; the same id only
                // reports the current state.
                if (newId != oldId) {
                    buffering = false
                    player?.open(entry!!)
                } else {
                    sendPlayerInfo(
                        player!!, player!!.playWhenReady)
                }
            }

            // Plugins hear of the player only when an adapter can be built, that is, once the
            // player has a media source and implementation.
            senderAdapterFor(player!!)?.let { PlayerDependencyPluginManager.playerDidCreate(it) }
        }
    }

    // Player.EventListener implementation

    override fun onLoadingChanged(isLoading: Boolean) {
        APLogger.debug(LOG_TAG, "isLoading: $isLoading")
    }

    /**
     * Logs the ExoPlayer error and forwards its message and exception to onError.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        APLogger.error(LOG_TAG, "onPlayerError error: ${error.localizedMessage}", error)
        onError(error.localizedMessage!!, error)
    }

    /**
     * Any other state value is ignored.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> onPlaybackIdle()
            Player.STATE_BUFFERING -> onBufferingStarted()
            Player.STATE_READY -> handleReadyState(playWhenReady)
            Player.STATE_ENDED -> onPlaybackEnded()
        }
    }

    /**
     * The ExoPlayer reason code is turned into a name by PlayerTrackUtils before it is sent with
     * the resume or pause.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        player?.let {
            val playbackPosition = it.currentPosition

            if (playWhenReady) {
                onResume(playbackPosition, PlayerTrackUtils.getPlayWhenReadyReasonName(reason))
            } else {
                onPause(playbackPosition, PlayerTrackUtils.getPlayWhenReadyReasonName(reason))
            }
        }
    }

    /**
     * This and the listener callbacks below only log.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        APLogger.debug(LOG_TAG, "playbackParameters: ${playbackParameters.speed}")
    }

    override fun onPositionDiscontinuity(reason: Int) {
        APLogger.debug(LOG_TAG, "onPositionDiscontinuity. reason: $reason")
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        APLogger.debug(LOG_TAG, "repeatMode: $repeatMode")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        APLogger.debug(LOG_TAG, "shuffleModeEnabled: $shuffleModeEnabled")
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        APLogger.debug(LOG_TAG, "timeline: ${timeline.windowCount}")
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        APLogger.debug(LOG_TAG, "trackGroups: ${trackGroups.length}")
    }

    // playback helpers
    private fun clearSenderAdapter() {
        senderAdapter = null
    }

    /**
     * Sends ready-for-display first, then ends buffering (emitting onBuffer(false) only if
     * buffering was reported), then resumes when playWhenReady, starts or stops the ticker, and
     * finally reports player info.
     */
    private fun handleReadyState(playWhenReady: Boolean) {
        onReadyForDisplay()
        setBuffering(false)

        if (playWhenReady) {
            onResume(player?.currentPosition ?: 0, VideoPlayerEvent.PlayWhenReadyChangeReason.VideoReady.value)
        }

        // A null player compares as not false and falls into the else branch, which stops the
        // ticker just as live content does.
        if (player?.isCurrentWindowLive == false) {
            // Repeated READY states therefore never stack extra tickers.
            if (progressDisposable == null || progressDisposable?.isDisposed == true) {
                progressDisposable = createProgressObservable().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Long?> {
                        // The ticked value is ignored; position, duration and buffer are read from
                        // the player at each tick.
                        override fun accept(value: Long?) {
                            player?.let {
                                onProgressChange(
                                    it.currentPosition,
                                    it.duration,
                                    it.bufferedPosition
                                )

                                // Plugins get the same position and duration each second once an
                                // adapter exists.
                                senderAdapterFor(player!!)?.let { adapter ->
                                    PlayerDependencyPluginManager.playerProgressUpdate(
                                        adapter,
                                        it.currentPosition,
                                        it.duration
                                    )
                                }
                            }
                        }
                    })
            }
        } else {
            progressDisposable?.dispose()
            progressDisposable = null
        }

        player?.let {
            sendPlayerInfo(it, playWhenReady)
        }
    }

    /**
     * Ticks every second on the main thread, first after one second. Ticks are dropped while the
     * player is not playing or is absent, so a paused item sends no progress.
     */
    private fun createProgressObservable(): Observable<Long?> {
        return Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .filter(object : Predicate<Long> {
                override fun test(t: Long): Boolean {
                    return player?.isPlaying == true
                }
            })
            .map(object : Function<Long, Long?> {
                override fun apply(t: Long): Long? {
                    return player?.currentPosition
                }
            })
    }

    /**
     * Idle ends buffering, then reports a stall and a pause, both at the current position or at 0
     * without a player.
     */
    private fun onPlaybackIdle() {
        setBuffering(false)
        onPlaybackStalled(player?.currentPosition ?: 0)
        onPause(player?.currentPosition ?: 0, VideoPlayerEvent.PlayWhenReadyChangeReason.Idle.value)
    }

    private fun onBufferingStarted() {
        setBuffering(true)
    }

    /**
     * buffering is cleared directly, so no onBuffer(false) is sent. onEnd is reached only through
     * the plugin manager's finish callback, so it needs an adapter. The final update sends
     * duration as position, for example (60000, 60000), to mark the item as complete.
     */
    private fun onPlaybackEnded() {
        buffering = false

        player?.let {
            senderAdapterFor(it)?.let { adapter ->
                PlayerDependencyPluginManager.playerDidFinishPlayItem(adapter) {
                    onEnd()
                }
                PlayerDependencyPluginManager.playerProgressUpdate(adapter, it.duration, it.duration)
            }
        }
    }

    fun pausePlayback() {
        // Reapplies system UI first so a changed inline flag takes effect with the pause;
        // playPlayback does the same.
        updateSystemUi()
        player?.pause()
    }

    fun playPlayback() {
        updateSystemUi()
        player?.play()
    }

    /**
     * Does nothing until the track selector has mapped track info, including the layout refit.
     * When playWhenReady is set it sends a full onLoad with tracks and size, using 0 for an
     * unknown width or height; otherwise it sends progress only.
     */
    private fun sendPlayerInfo(player: IPlayer, playWhenReady: Boolean) {
        val trackSelector = player.trackSelector
        trackSelector.currentMappedTrackInfo?.also { mappedTrackInfo ->
            val subtitles = Arguments.createArray()
            val audioTracks = Arguments.createArray()

            PlayerTrackUtils.addAvailableTracks(mappedTrackInfo, subtitles, audioTracks)

            if (playWhenReady) {
                val videoFormat = player.videoFormat
                onLoad(player.duration.toDouble(),
                    player.currentPosition.toDouble(),
                    videoFormat?.width ?: 0,
                    videoFormat?.height ?: 0,
                    audioTracks,
                    subtitles,
                    player.isCurrentWindowLive)
            } else {
                onProgressChange(player.currentPosition, player.duration, player.bufferedPosition)
            }

            updateVideoLayout()
        }
    }

    /**
     * The adapter is built once and reused until clearSenderAdapter. Its entry, media source and
     * ads URL are taken from the player at the first call. An absent ads URL becomes an empty
     * string. It is null while the player has no media source or implementation yet.
     */
    private fun senderAdapterFor(player: IPlayer) : SenderPluginAdapter? {
        // A null media source or implementation returns null from the whole method and leaves
        // senderAdapter unset, so the next call tries again.
        senderAdapter ?: run {
            senderAdapter = SenderPluginAdapter(
                senderView = layoutView,
                senderMediaSource = player.mediaSource ?: return null,
                senderAdsUrl = player.adsUrl ?: "",
                entry = player.entry as Map<String, Any>,
                pluginPlayerContainer = playerView,
                playerObject = player.playerImpl ?: return null
            )
        }

        return senderAdapter
    }

    /**
     * onSeek carries the old position and the target before the seek starts; onSeekProcessed
     * reports the result later.
     */
    fun seekTo(position: Long) {
        onSeek(player?.currentPosition, position)
        player?.seekTo(position)
    }

    /**
     * Repeated equal states are dropped: true then true emits one onBuffer.
     */
    private fun setBuffering(inBuffering: Boolean) {
        if (buffering == inBuffering) return

        buffering = inBuffering
        onBuffer(player?.currentPosition ?: 0, buffering)
    }

    fun setSubtitlesEnabled(enabled: Boolean) {
        player?.enableSubtitles(enabled)
        // INVISIBLE rather than GONE keeps the subtitle view's place in the layout.
        playerView.subtitleView?.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    fun setNowPlaying(enabled: Boolean) {
        player?.enableNowPlaying(enabled)
    }

    fun setSubtitlesLanguage(locale: String?) {
        player?.setSubtitlesLanguage(locale)
    }

    fun setAudioLanguage(locale: String?) {
        player?.setAudioLanguage(locale)
    }

    /**
     * The rate event is sent after the rate is passed to the player, whatever that call did.
     */
    fun setVideoRate(rate: Float) {
        player?.setVideoRate(rate)
        onPlaybackRateChange(rate)
    }

    /**
     * Fits the video inside the view while keeping its aspect ratio, using integer pixels. For a
     * 2400x1080 view and 1920x1080 video the ratio 2.22 exceeds 1.78, so the bounds are
     * 240,0,2160,1080. For a 1080x1920 view the else branch gives height 1080*1080/1920 = 607 and
     * inset 656, so the bounds are 0,656,1080,1263.
     */
    private fun updateVideoLayout() {
        val videoSurfaceView = playerView.videoSurfaceView
        val viewWidth = width
        val viewHeight = height

        val videoFormat = player?.videoFormat ?: return
        val videoWidth = videoFormat.width
        val videoHeight = videoFormat.height
        // Until the video's size is known, the surface keeps the player view's own placement.
        if (videoWidth <= 0 || videoHeight <= 0) return

        if (viewWidth / viewHeight.toFloat() > videoWidth / videoHeight.toFloat() && videoWidth > 0 && videoHeight > 0) {
            val targetHeight = viewHeight
            val targetWidth = targetHeight * videoWidth / videoHeight
            val horizontalInset = (viewWidth - targetWidth) / 2

            videoSurfaceView?.layout(
                horizontalInset, 0,
                targetWidth + horizontalInset, targetHeight
            )

            // Gives the subtitle view the same bounds as the picture; without a subtitle view the
            // method ends here.
            val subtitlesSurfaceView = playerView.subtitleView ?: return
            subtitlesSurfaceView.layout(
                horizontalInset, 0,
                targetWidth + horizontalInset, targetHeight
            )
        } else {
            val targetWidth = viewWidth
            val targetHeight = videoFormat.height * targetWidth / videoFormat.width
            val verticalInset = (viewHeight - targetHeight) / 2

            videoSurfaceView?.layout(
                0, verticalInset,
                targetWidth, targetHeight + verticalInset
            )

        }
    }

    /**
     * Inline shows the system bars. Otherwise low-profile, hidden-navigation, fullscreen and
     * sticky immersive flags are applied. On API 28 and up, both branches let the activity window
     * draw into short-edge display cutouts.
     */
    private fun updateSystemUi() {

        systemUiVisibility = when {
            inline -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    (context as ThemedReactContext).currentActivity?.window?.attributes?.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                View.SYSTEM_UI_FLAG_VISIBLE
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    (context as ThemedReactContext).currentActivity?.window?.attributes?.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }

    }

    //  nested classes
    inner class SenderPluginAdapter(
        override var senderView: View,
        override var senderMediaSource: Any,
        override var senderAdsUrl: String,
        override var entry: Map<String, Any>,
        override var pluginPlayerContainer: Any?,
        override var playerObject: Any
    ) : PlayerSenderPlugin {

        /**
         * Reads the outer view's current player at each call, so after detach these methods return
         * 0 or do nothing.
         */
        override fun playbackDuration(): Long {
            return player?.duration ?: 0
        }

        override fun playbackPosition(): Long {
            return player?.currentPosition ?: 0
        }

        override fun pluggablePlayerPause() {
            player?.pause()
        }

        override fun pluggablePlayerResume() {
            player?.play()
        }
    }

    companion object {
        private const val LOG_TAG = "DraneNixDefaultPlayerView"
    }
}
