/*
 * Hosts an ExoPlayer-backed TV player inside a React Native view. It inflates the player layout,
 * creates a PlayerExo through initPlayer, and wires the focusable buttons and key handling. Player
 * callbacks arrive through onPlayerStateChanged and are routed to handlers that report playback
 * events onward and switch between the controller overlay and the live overlay. The overlay is
 * shown and hidden only by its alpha, using one shared hide runnable. A per-second progress
 * subscription is rebuilt on each ready state, and onDetachedFromWindow tears everything down.
 */
package com.calletro.quickbrickplayerplugin.react.tv

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.player.plugin.R
import app.player.tracks.PlayerTrackUtils
import app.player.util.ArgumentsBuilder
import app.player.util.FocusIconHelper
import app.player.util.PlayerStyler
import com.calletro.quickbrickplayerplugin.IPlayer
import com.calletro.quickbrickplayerplugin.PlayerExo
import com.calletro.quickbrickplayerplugin.VideoPlayerEvent
import com.calletro.quickbrickplayerplugin.dranenixInterface.DraneNixPlayer
import com.calletro.reactnative.utils.DataUtils
import com.calletro.session.SessionStorage
import com.calletro.util.APLogger
import com.calletro.util.OSUtil
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DraneNixDefaultPlayerView(context: Context):FrameLayout(context),Player.EventListener , DraneNixPlayer,KeyEvent.Callback, IPlayer.CombinedEventListener {

    private var playerState:String? = null
    private var view:View
    private lateinit var playerView:PlayerView
    private lateinit var liveOverlay:ViewGroup
    lateinit var player:IPlayer
    /**
     * Nullable because the layout may not contain a subtitles button; onReadyState shows it only
     * when at least one subtitle track is available.
     */
    private val subtitlesButton: ImageButton?
    private var subtitlesOff = false
    /**
     * Set by setPlayableItem; reading it before then throws, because it is lateinit.
     */
    private lateinit var entry: Map<String, Any>
    /**
     * Holds the single progress stream; it is disposed before being replaced in onReadyState and
     * again on detach, so two streams never tick at once.
     */
    private var progressSubscription: Disposable? = null
    private val titleKey = "title"
    private val summaryKey = "summary"

    /**
     * Hides the overlay by alpha rather than visibility, so its buttons stay in the layout and
     * showUiOverlay can test alpha == 1 to tell whether the overlay is showing.
     */
    private val hideOverlayRunnable= Runnable {
        getUIOverlay().alpha = 0f
    }

    init {
        val inflater = OSUtil.getLayoutInflater(context)
        // Inflated with no parent and then added by hand, so the layout's root becomes this
        // FrameLayout's only direct child.
        view = inflater.inflate(R.layout.video_view, null)
        addView(view)
        // The !! makes construction fail at once if the layout lacks these ids, instead of failing
        // later inside a listener.
        playerView = findViewById(R.id.video_view)!!
        liveOverlay = findViewById(R.id.cnt_live_controls)!!

        // Runs after playerView is found, because attach needs it. The player is lateinit, so
        // every click handler below relies on this call having finished first.
        initPlayer()

        val btnRewind = playerView.findViewById<ImageButton>(R.id.exo_rew)!!
        val btnForward = playerView.findViewById<ImageButton>(R.id.exo_ffwd)!!
        val backButton = playerView.findViewById<ImageButton?>(R.id.back_button)

        backButton?.let {
            FocusIconHelper.setFocusableIcon(it, context, R.drawable.back, R.color.focused_icon_color, R.color.unfocused_icon_color)
        }
        FocusIconHelper.setFocusableIcon(btnRewind,context, R.drawable.rewind, R.color.focused_icon_color, R.color.unfocused_icon_color)
        FocusIconHelper.setFocusableIcon(btnForward,context, R.drawable.forwards, R.color.focused_icon_color, R.color.unfocused_icon_color)

        playerView.findViewById<ImageButton>(R.id.exo_play_pause)?.let {
            FocusIconHelper.setFocusableIcon(it,context, R.drawable.pause, R.color.focused_icon_color, R.color.unfocused_icon_color)
        }
        subtitlesButton = playerView.findViewById<ImageButton>(R.id.subtitles_button)

        subtitlesButton?.let {
            // subtitlesOff is still false here, so the plain subtitles icon is shown at start.
            FocusIconHelper.setFocusableIcon(it,context, if(subtitlesOff) R.drawable.subtitles_off else R.drawable.subtitles, R.color.focused_icon_color, R.color.unfocused_icon_color)
        }
        // Same back_button view as backButton; this step only adds the focus background.
        val mainButton = playerView.findViewById<ImageButton?>(R.id.back_button)
        mainButton?.let {
            FocusIconHelper.setFocusableBg(it,context, R.drawable.selected, R.drawable.unselected, R.color.focused_bg_color, R.color.unfocused_bg_color)
        }

        FocusIconHelper.setFocusableBg(btnRewind,context, R.drawable.selected, R.drawable.unselected, R.color.focused_bg_color, R.color.unfocused_bg_color)
        FocusIconHelper.setFocusableBg(btnForward,context, R.drawable.selected, R.drawable.unselected, R.color.focused_bg_color, R.color.unfocused_bg_color)
        playerView.findViewById<ImageButton>(R.id.exo_play_pause)?.let {
            FocusIconHelper.setFocusableBg(it,context, R.drawable.selected, R.drawable.unselected, R.color.focused_bg_color, R.color.unfocused_bg_color)
        }
        playerView.findViewById<ImageButton>(R.id.subtitles_button)?.let {
            FocusIconHelper.setFocusableBg(it,context, R.drawable.selected, R.drawable.unselected, R.color.focused_bg_color, R.color.unfocused_bg_color)
        }


        // Toggling playWhenReady leads to onPlayerStateChanged, which swaps the icon between play
        // and pause.
        playerView.findViewById<ImageButton>(R.id.exo_play_pause)?.setOnClickListener {
            player.playWhenReady = !player.playWhenReady
        }
        backButton?.setOnClickListener {
            // The back button does not close anything here; it sends a back key to JavaScript
            // through sendTvKeyDown.
            sendTvKeyDown()
        }

        subtitlesButton?.setOnClickListener {
            subtitlesOff = !subtitlesOff
            player.enableSubtitles(!subtitlesOff)
            subtitlesButton?.let {
                FocusIconHelper.setFocusableIcon(subtitlesButton!!,context, if(subtitlesOff) R.drawable.subtitles_off else R.drawable.subtitles, R.color.focused_icon_color, R.color.unfocused_icon_color)
            }
        }

        // Each scrub stage writes the raw millisecond position into the position label; for
        // example, scrubbing to 65000 shows "65000".
        playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)?.addListener(object : TimeBar.OnScrubListener{
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)?.let {
                    playerView.findViewById<TextView>(R.id.exo_position)?.text = position.toString()
                }
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)?.let {
                    playerView.findViewById<TextView>(R.id.exo_position)?.text = position.toString()
                }

            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)?.let {
                    playerView.findViewById<TextView>(R.id.exo_position)?.text = position.toString()
                }
            }

        })
        // Styling stored in the session under this plugin key wins; when it is blank, the fixed
        // fonts in the else branch are used.
        val session = SessionStorage.getAll("DraneNixPlayerPlugin")
        if (session.isNotBlank()) {
            val jsonData = JsonParser().parse(session).asJsonObject
            val titleTextView = playerView.findViewById<TextView>(R.id.player_title)
            val descriptionTextView = playerView.findViewById<TextView>(R.id.player_description)
            // Both title and description pairs, the controller's and the live overlay's, get the
            // same styling so the two overlays look alike.
            PlayerStyler.INSTANCE.applyStyling(jsonData, view.context, titleTextView, descriptionTextView)

            val liveTitleView = liveOverlay.findViewById<TextView>(R.id.player_title)
            val liveDescriptionView = liveOverlay.findViewById<TextView>(R.id.player_description)
            PlayerStyler.INSTANCE.applyStyling(jsonData, view.context, liveTitleView, liveDescriptionView)

            PlayerStyler.INSTANCE.applyScrubberColors(jsonData,playerView)

        } else {
            // Default style: bold 60sp title and regular 25sp description, both in the colour set
            // by styleText.
            styleText(playerView.findViewById(R.id.player_title)!!, R.font.roboto_bold, 60f)
            styleText(playerView.findViewById(R.id.player_description)!!, R.font.roboto, 25f)
            styleText(liveOverlay.findViewById(R.id.player_title)!!, R.font.roboto_bold, 60f)
            styleText(liveOverlay.findViewById(R.id.player_description)!!, R.font.roboto, 25f)
        }

        btnRewind.setOnClickListener {
            // 10_000 ms skips 10 seconds back; the forward button below skips 10 seconds ahead.
            player.rw(10_000)
        }
        btnForward.setOnClickListener {
            player.ff(10_000)
        }
        // Starts on the live overlay with no controller; onReadyState turns the controller on once
        // the item is known to be non-live.
        playerView.useController  = false
        liveOverlay.visibility = View.VISIBLE
        liveOverlay.requestFocus()
    }

    /**
     * Reports the change as a resume or pause at the current position, with ExoPlayer's reason
     * code turned into a name.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (playWhenReady) {
            onResume(player.currentPosition, PlayerTrackUtils.getPlayWhenReadyReasonName(reason))
        } else {
            onPause(player.currentPosition, PlayerTrackUtils.getPlayWhenReadyReasonName(reason))
        }
    }

    /**
     * Reports the position the seek actually landed on, read after the player has finished the
     * seek.
     */
    override fun onSeekProcessed() {
        val actual = player.currentPosition
        APLogger.debug(TAG,"onSeekProcessed: $actual")
        sendSeekProcessed(actual)
    }

    override fun getPlayerView(): View {
        // The React side receives this whole wrapper, not the inner PlayerView.
        return this
    }
    override fun setInline(isInline: Boolean) {

    }

    /**
     * Reports the seek with the old position first, since player.currentPosition changes once
     * seekTo runs.
     */
    fun seekTo(position: Long) {
        onSeek(player.currentPosition, position)
        player.seekTo(position)
    }

    fun pausePlayer(){
        player.pause()
    }

    fun playPlayer(){
        player.play()
    }

    /**
     * Forces every layer, including each child of playerView and the video surface, to fill this
     * view's full width and height.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Children are placed in this view's own coordinates, which start at 0, 0.
        view.layout(0, 0, right - left, bottom - top)
        playerView.layout(0, 0, right - left, bottom - top)
        (0..playerView.childCount).forEach {
            playerView.getChildAt(it)?.layout(0, 0, right - left, bottom - top)
        }
        playerView.videoSurfaceView?.layout(0, 0, right - left, bottom - top)

        // Immersive flags are applied again on every layout pass.
        hideSystemUi()
    }

    /**
     * After the normal request, posts an exact measure at the current size and a layout at the
     * current bounds, so children are placed on the next main-thread turn even without a pass from
     * the parent.
     */
    override fun requestLayout() {
        super.requestLayout()
        // Re-measure and re-lay out this view manually after a layout request
        post(Runnable {
            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        })
    }

    fun hideSystemUi(){
        // Sticky immersive mode hides the status and navigation bars, and the layout flags keep
        // content from shifting when the bars come back.
        playerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_LOW_PROFILE)
    }

    /**
     * Creates the player on the application context, applies the user agent when one exists, and
     * syncs subtitles with subtitlesOff. It attaches with this view as listener and sets
     * playWhenReady, so playback starts as soon as media is opened.
     */
    fun initPlayer() {
        player = PlayerExo(context.applicationContext)
        player.enableNowPlaying(false)
        PlayerTrackUtils.getUserAgent()?.let {
            player.setUserAgent(it)
        }
        player.enableSubtitles(!subtitlesOff)
        player.attach(playerView, this)
        player.playWhenReady = true
    }

    fun setSubtitleVisible(visible:Boolean) {
        // INVISIBLE keeps the subtitle view's space in the layout, unlike GONE.
        playerView.subtitleView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Dropping any pending hide before posting a new one leaves a single hide, due 5 seconds after
     * the most recent call.
     */
    fun resetHideTimer() {
        removeCallbacks(hideOverlayRunnable)
        scheduleHide()
    }

    fun scheduleHide() {
        postDelayed(hideOverlayRunnable, 5_000)
    }

    /**
     * The controller layout is the overlay for non-live items once useController is on; otherwise
     * it is the live overlay.
     */
    private fun getUIOverlay(): View {
        return if (playerView.useController) playerView.findViewById<ConstraintLayout>(R.id.player_controller)!! else liveOverlay
    }
    /**
     * Set after the first ready state, so play/pause is auto-focused only once per view.
     */
    private var focusRequested = false
    /**
     * Returns true when the overlay was already fully visible, after restarting its timer; returns
     * false when this call had to reveal it and move focus.
     */
    fun showUiOverlay(): Boolean {
        if (getUIOverlay().alpha == 1f) {
            resetHideTimer()
            return true
        }
        showUiOverlayNow()
        if (playerView.useController) {
            playerView.findViewById<ImageButton>(R.id.exo_play_pause)?.requestFocus()
        } else {
            getUIOverlay().requestFocus()
        }
        return false
    }

    fun showUiOverlayNow() {
        getUIOverlay().alpha = 1f
        scheduleHide()
    }

    /**
     * Created lazily on first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private fun findCachedView(@IdRes id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        // A null result is cached too, but it fails this test, so an id that was missing is looked
        // up again on the next call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Ticks every second on the main thread, drops ticks while the player is not playing, and
     * emits the current position; while paused, nothing is emitted.
     */
    fun positionObservable(): Observable<Long> {
        return Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .filter { player.isPlaying }
                .map { player.currentPosition }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        APLogger.debug(TAG,"isLoading: $isLoading")
    }

    override fun onPlaybackParametersChanged(params: PlaybackParameters) {
        APLogger.debug(TAG,"playbackParameters: ${params.speed}")
    }

    override fun onPositionDiscontinuity(reason: Int) {
        APLogger.debug(TAG,"Position discontinuity. Reason: $reason")
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        APLogger.debug(TAG,"repeatMode: $repeatMode")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        APLogger.debug(TAG,"shuffleModeEnabled: $shuffleModeEnabled")
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        APLogger.debug(TAG,"timeline: ${timeline.windowCount}")
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        APLogger.debug(TAG,"trackGroups: ${trackGroups.length}")
    }

    /** Player.EventListener implementation */

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        APLogger.debug(TAG,"playbackState: $playbackState playWhenReady $playWhenReady")
        // The icon shows pause while playWhenReady is true and play otherwise, whatever the
        // playback state.
        if(playWhenReady){
            playerView.findViewById<ImageButton>(R.id.exo_play_pause)?.let {
                FocusIconHelper.setFocusableIcon(it,context, R.drawable.pause, R.color.focused_icon_color, R.color.unfocused_icon_color)
            }
        }else{
            playerView.findViewById<ImageButton>(R.id.exo_play_pause)?.let {
                FocusIconHelper.setFocusableIcon(it,context, R.drawable.play, R.color.focused_icon_color, R.color.unfocused_icon_color)
            }
        }
        // Other state values match no branch and cause only the icon update above.
        when (playbackState) {
            Player.STATE_READY -> onReadyState()
            Player.STATE_BUFFERING -> handleBuffering()
            Player.STATE_ENDED -> handleEnded()
            Player.STATE_IDLE -> handleIdle()
        }
    }

    fun setSubtitleLanguage(language: String?) {
        player.setSubtitlesLanguage(language)
    }

    fun setAudioLanguage(language: String?) {
        player.setAudioLanguage(language)
    }

    /**
     * Sends each cue's text as one string in the "subtitles" array; an empty cue list sends an
     * empty array.
     */
    override fun onCues(cues: MutableList<Cue>) {
        val args: WritableArray = Arguments.createArray()
        for (cue in cues) {
            args.pushString(cue.text.toString())
        }
        val builder = ArgumentsBuilder()
        builder.putJsonArray("subtitles", args)
        sendEvent(VideoPlayerEvent.eventSubtitles, builder.arguments)
    }

    fun showBuffering(buffer:Boolean){
        // Reports the buffering change before switching the spinner; GONE removes the spinner from
        // the layout while it is hidden.
        onBuffer(player.currentPosition, buffer)
        val progressIndicator = findCachedView(R.id.exo_player_progress_bar) as ProgressBar
        progressIndicator.visibility = if (buffer) View.VISIBLE else View.GONE
    }

    /**
     * handles set to STATE_BUFFERING
     */
    fun handleBuffering() {
        showBuffering(true)
    }

    /**
     * Handles set to STATE_ENDED
     */
    fun handleEnded() {
       onEnd()
    }

    /**
     * handles set to STATE_IDLE
     */
    fun handleIdle() {
        // Idle is treated as a stall: the spinner shows, play/pause gets focus so the user can
        // retry, and a pause with the Idle reason is reported.
        showBuffering(true)
        onPlaybackStalled(player.currentPosition)
        playerView.findViewById<ImageButton>(R.id.exo_play_pause)?.requestFocus()
        onPause(player.currentPosition, VideoPlayerEvent.PlayWhenReadyChangeReason.Idle.value())
    }

    /**
     * Handle set to STATE_READY
     */
    fun onReadyState() {

        // Steps run in a fixed order: report readiness, hide the spinner, report a resume if
        // playing, then show the overlay before the live or non-live setup.
        onReadyForDisplay()
        showBuffering(false) // Always hide indicator on ready.
        if (player.playWhenReady) {
            onResume(player.currentPosition, VideoPlayerEvent.PlayWhenReadyChangeReason.VideoReady.value())
        }
        showUiOverlay()

        // Only non-live items get progress updates; the tick's value is ignored and position,
        // duration and buffer are read again.
        if (!player.isCurrentWindowLive) {
            progressSubscription?.dispose()
            progressSubscription = positionObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { _ ->
                onProgressChange(player.currentPosition, player.duration, player.bufferedPosition)
            }
        }
        // The controller is used for non-live items, and the live overlay takes its place for live
        // ones.
        playerView.useController = !player.isCurrentWindowLive
        if (player.isCurrentWindowLive) {
            liveOverlay.visibility = View.VISIBLE
            liveOverlay.requestFocus()
        }else{
            liveOverlay.visibility = View.GONE
        }

        val mappedTrackInfo = player.trackSelector.currentMappedTrackInfo
        // Mapped track info is null until tracks are known, and in that case the track and load
        // reporting is skipped.
        mappedTrackInfo?.let {
            val availableSubs: WritableArray = Arguments.createArray()
            val availableAudio: WritableArray = Arguments.createArray()
            PlayerTrackUtils.addAvailableTracks(it, availableSubs, availableAudio)
            // INVISIBLE rather than GONE, so the neighbouring buttons do not move when there are
            // no subtitles.
            subtitlesButton?.visibility = if (availableSubs.size() > 0) View.VISIBLE else View.INVISIBLE
            if (player.playWhenReady) {
                val format = player.videoFormat
                val duration = player.duration.toDouble()
                val position = player.currentPosition.toDouble()
                // Missing video format, as with audio-only media, reports a size of 0 by 0.
                val width = format?.width ?: 0
                val height = format?.height ?: 0
                onLoad(duration, position, width, height, availableAudio, availableSubs, player.isCurrentWindowLive)

                if (!subtitlesOff) {
                    player.selectBestSubtitles()
                }
            } else {
                // While paused, the position is reported once here, since the progress stream
                // skips ticks when the player isn't playing.
                onProgressChange(player.currentPosition, player.duration, player.bufferedPosition)
            }
        }
        // Skipped for live items, which got focus on liveOverlay above.
        if (playerView.useController && !focusRequested) {
            playerView.findViewById<ImageButton>(R.id.exo_play_pause)?.requestFocus()
        }
        focusRequested = true
    }

    public fun setVideoRate(rate: Float) {
        // The player rate is set first, then the change is reported with the same value.
        player.setVideoRate(rate)
        onPlaybackRateChange(rate)
    }

    override fun setPlayableItem(source: ReadableMap) {
        // Title and summary go onto the screen before the player opens the item.
        entry = source.toHashMap()
        setVideoTitleSummary(source.toHashMap())
        player.open(entry)
        hideSystemUi()
    }

    /**
     * The state string is stored even when it matches none of the commands, which are then
     * ignored.
     */
    override fun setPlayerState(state: String?) {
        playerState = state
        when(state){
            "STOP"-> player.stop()
            "START"-> player.playWhenReady = true
            "PAUSE"-> player.playWhenReady = false
            "RW"->player.rw(10_000)
            "FF"->player.ff(10_000)

        }
    }

    fun styleText(textView: TextView, @FontRes fontRes: Int, fontSize: Float) {
        // Fixed light grey text; size is in sp, so it follows the user's font scale.
        textView.typeface = ResourcesCompat.getFont(view.context, fontRes)
        textView.setTextColor(Color.parseColor("#EFEFEF"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }

    private fun setVideoTitleSummary(playableItem: HashMap<String, Any>) {
        // A missing key gives the text "null", because toString is called on the null map value.
        val itemTitle = playableItem[titleKey].toString()
        val itemDescription = playableItem[summaryKey].toString()
        val titleView = findCachedView(R.id.player_title) as TextView
        titleView.text = itemTitle
        val descriptionView = findCachedView(R.id.player_description) as TextView
        descriptionView.text = itemDescription

        // The live overlay has its own title and description views with the same ids, so they are
        // set separately.
        val title = liveOverlay.findViewById<TextView>(R.id.player_title)
        title?.text = itemTitle
        val description = liveOverlay.findViewById<TextView>(R.id.player_description)
        description?.text = itemDescription
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {

        // The first key press while the overlay is hidden only reveals it and is not passed to
        // children; later presses, while it is visible, reach the focused button.
        return if(showUiOverlay())
            super.dispatchKeyEvent(event)
        else
            false

    }

    /**
     * Used only while the controller is active. The controller is hidden, and the key code in data
     * is mapped to a button that is then clicked; null data or an unmapped code does nothing.
     */
    fun onTvKeyEvent(data: ReadableMap?) {

        if (!playerView.useController)
            return
        playerView.hideController()

        val view: ImageButton? = when (data?.getInt("keyCode")) {
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> playerView.findViewById<ImageButton>(R.id.exo_ffwd)
            KeyEvent.KEYCODE_MEDIA_REWIND -> playerView.findViewById<ImageButton>(R.id.exo_rew)
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> playerView.findViewById<ImageButton>(R.id.exo_play_pause)
            KeyEvent.KEYCODE_MEDIA_PREVIOUS  -> {
                playerView.findViewById<View>(R.id.exo_prev)
                return
            }
            KeyEvent.KEYCODE_MEDIA_NEXT  -> {
                playerView.findViewById<View>(R.id.exo_next)
                return
            }
            else -> return
        }
        view?.performClick()
    }

    override fun onDetachedFromWindow() {
        // Stops and releases the player, then removes the pending hide and ends the progress
        // stream, so no callback touches the released player.
        super.onDetachedFromWindow()
        player.stop()
        player.release()
        removeCallbacks(hideOverlayRunnable)
        progressSubscription?.dispose()
    }

    override fun onPlayerError(exception: ExoPlaybackException) {
        APLogger.error(TAG,"onPlayerError error: ${exception.localizedMessage}", exception)
        // The error message and the exception are both forwarded after logging.
        onError(exception.localizedMessage!!, exception)
    }
    
    /**
     * Sends a back key with an empty code as an "onTvKeyDown" device event. The cast requires this
     * view to have been created with a ReactContext.
     */
    fun sendTvKeyDown() {
        val event = WritableNativeMap()
        DataUtils.pushToReactMap(event, "keyCode", KeyEvent.KEYCODE_BACK)
        DataUtils.pushToReactMap(event, "code", "")
        (context as ReactContext).getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit("onTvKeyDown", event)
    }

    companion object {
        /**
         * Log tag shared by every debug and error message in this class.
         */
        private const val TAG = "DraneNixDefaultPlayerView"
    }

}
