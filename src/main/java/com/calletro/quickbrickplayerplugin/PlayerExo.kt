/*
 * Holds one SimpleExoPlayer for its whole life, with a track selector and an HTTP data-source
 * factory built once. open turns an entry into a source, merges subtitle sources in and starts
 * playback, while a listener added in init mirrors each player state into the media session.
 * attach and detach swap the view and its event listener. enableNowPlaying couples the
 * notification manager with PlayerService, and release tears all of it down.
 */
package com.calletro.quickbrickplayerplugin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import app.media.source.MediaSourceResolver
import app.player.util.TrackHelpers
import com.calletro.quickbrickplayerplugin.helper.EntryHelpers
import com.calletro.quickbrickplayerplugin.helper.NotificationMediaControlsHelper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * The app's player. It opens an entry (a playable item: `content` with its `src` and MIME `type`,
 * side-loaded subtitles in `text_tracks`, each with `source`, `language` and `label`), keeps the
 * media session in step with playback and, while now playing is on, posts the media notification
 * and keeps PlayerService in the foreground.
 */
class PlayerExo(private val context: Context) : IPlayer, NotificationMediaControlsHelper.IEntryProvider {

    /**
     * The subtitle and audio setters build on its current parameters, so each choice leaves the
     * earlier ones in place.
     */
    private val trackSelector = DefaultTrackSelector(context)
    private val player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
    private val mediaSession = MediaSessionCompat(context, "PlayerExo")
    /**
     * One factory serves the content source and every subtitle source, so a user agent set through
     * setUserAgent goes into both.
     */
    private val dataSourceFactory = DefaultHttpDataSource.Factory()
    private var entry: Map<String, *>? = null
    private var mediaSource: MediaSource? = null
    private var playerView: PlayerView? = null
    /**
     * The listener attach registered, kept so that detach removes exactly that one from all three
     * listener lists.
     */
    private var listener: IPlayer.CombinedEventListener? = null
    /**
     * Non-null exactly while now playing is on; canPlayInBackground and enableNowPlaying use it as
     * that flag.
     */
    private var notificationManager: PlayerNotificationManager? = null
    /**
     * Last language set through setSubtitlesLanguage; while it is null, selectBestSubtitles falls
     * back to the preferred locale.
     */
    private var subtitlesLanguage: String? = null
    /**
     * Last rate from setVideoRate, reported with every media-session state; 1 means normal speed.
     */
    private var rate = 1f

    init {
        // Detach never removes this listener, because it only removes the one attach added, so the
        // media session follows playback even with no view attached.
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // READY is read as playing or paused according to playWhenReady, so a pause while
                // ready gives STATE_PAUSED; IDLE and any other state give STATE_NONE.
                val state = when (playbackState) {
                    Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
                    Player.STATE_READY -> if (playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
                    Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
                    else -> PlaybackStateCompat.STATE_NONE
                }
                // Each state carries the position at the moment of the change and the current
                // rate, e.g. 42000 ms at 1.5.
                mediaSession.setPlaybackState(PlaybackStateCompat.Builder().setState(state, player.currentPosition, rate).build())
            }
        })
    }

    override fun canPlayInBackground() = notificationManager != null

    override fun getPlayerImpl() = player

    override fun getMediaSession() = mediaSession

    override fun attach(playerView: PlayerView, playerEventListener: IPlayer.CombinedEventListener) {
        // Detaching first means a second attach replaces the earlier view and listener instead of
        // adding to them.
        detach()
        this.playerView = playerView
        listener = playerEventListener
        playerView.player = player
        player.addListener(playerEventListener)
        player.addVideoListener(playerEventListener)
        player.addTextOutput(playerEventListener)
    }

    override fun detach() {
        listener?.let {
            player.removeListener(it)
            player.removeVideoListener(it)
            player.removeTextOutput(it)
        }
        playerView?.player = null
        playerView = null
        listener = null
    }

    /**
     * Now playing ends first, so the notification lets go of the player and the service stops
     * before the session and player are released.
     */
    override fun release() {
        enableNowPlaying(false)
        detach()
        mediaSession.release()
        player.release()
    }

    override fun setVideoRate(rate: Float) {
        this.rate = rate
        player.setPlaybackParameters(PlaybackParameters(rate))
    }

    // Plays the entry's content, with its subtitle tracks merged in.
    override fun open(entry: Map<String, *>) {
        this.entry = entry
        // A missing or non-map content gives null here, which the next line turns into an empty
        // URI and a null type.
        val content = entry["content"] as? Map<*, *>
        val source = MediaSourceResolver.INSTANCE.createSource(Uri.parse(content?.get("src") as? String ?: ""), content?.get("type") as? String, dataSourceFactory)
        // Every text_tracks element is cast to a string map; tracks for which the helper returns
        // null are dropped.
        val subtitles = (entry["text_tracks"] as? List<*>).orEmpty()
            .mapNotNull { TrackHelpers.INSTANCE.createSubtitleSource(it as Map<String, String>, dataSourceFactory) }
        // E.g. two subtitle tracks give MergingMediaSource(source, s1, s2); with none, the content
        // source is used as it is.
        val merged = if (subtitles.isEmpty()) source else MergingMediaSource(source, *subtitles.toTypedArray())
        mediaSource = merged
        player.setMediaSource(merged)
        player.prepare()
        player.play()
        // Title, summary and the first cover image go to the session; any missing one is put as
        // null.
        mediaSession.setMetadata(MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, entry["title"] as? String)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, entry["summary"] as? String)
            .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, EntryHelpers.extractCoverImage(entry))
            .build())
        mediaSession.isActive = true
    }

    override fun play() = player.play()

    override fun pause() = player.pause()

    override fun stop() = player.stop()

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    /**
     * Clamped at zero: at 5000 ms, rw(10000) seeks to 0 instead of -5000.
     */
    override fun rw(ms: Long) = seekTo(maxOf(0, currentPosition - ms))

    /**
     * Not clamped at the duration; e.g. ff past the end hands the player a position beyond it.
     */
    override fun ff(ms: Long) = seekTo(currentPosition + ms)

    override fun seekTo(ms: Long) = player.seekTo(ms)

    override fun getCurrentPosition() = player.currentPosition

    override fun getContentPosition() = player.contentPosition

    override fun getBufferedPosition() = player.bufferedPosition

    override fun getDuration() = player.duration

    override fun isCurrentWindowLive() = player.isCurrentWindowLive

    override fun getPlayWhenReady() = player.playWhenReady

    override fun isPlaying() = player.isPlaying

    override fun isPlayingAd() = player.isPlayingAd

    // On: the media notification for this player, and PlayerService to keep playing in the
    // background. Off: both end.
    override fun enableNowPlaying(isBackground: Boolean) {
        val service = Intent(context, PlayerService::class.java)
        // Turning it on while already on does nothing, so PlayerService is started once per
        // switch-on.
        if (isBackground && notificationManager == null) {
            notificationManager = NotificationMediaControlsHelper.INSTANCE.createNotificationManager(this, context, mediaSession, null)
            notificationManager!!.setPlayer(player)
            ContextCompat.startForegroundService(context, service)
        } else if (!isBackground) {
            // Turning it off while already off does nothing; stopService runs only when a
            // notification existed.
            notificationManager?.let {
                it.setPlayer(null)
                notificationManager = null
                context.stopService(service)
            }
        }
    }

    override fun enableSubtitles(showSubtitles: Boolean) {
        val parameters = trackSelector.buildUponParameters()
        (0 until player.rendererCount).filter { player.getRendererType(it) == C.TRACK_TYPE_TEXT }.forEach { parameters.setRendererDisabled(it, !showSubtitles) }
        // E.g. with video, audio and text renderers, only the text renderer's index is switched on
        // or off.
        trackSelector.setParameters(parameters)
    }

    override fun setAudioLanguage(language: String?) {
        trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredAudioLanguage(language))
    }

    override fun setSubtitlesLanguage(language: String?) {
        subtitlesLanguage = language
        trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredTextLanguage(language))
    }

    // The subtitles in the language chosen, else in the app's language.
    override fun selectBestSubtitles() = setSubtitlesLanguage(subtitlesLanguage ?: TrackHelpers.getPreferredLocale())

    override fun getTrackSelector() = trackSelector

    override fun setUserAgent(userAgent: String) {
        dataSourceFactory.setUserAgent(userAgent)
    }

    override fun getEntry() = entry

    override fun getMediaSource() = mediaSource

    // No ads are played.
    override fun getAdsUrl(): String? = null

    override fun getVideoFormat() = player.videoFormat
}
