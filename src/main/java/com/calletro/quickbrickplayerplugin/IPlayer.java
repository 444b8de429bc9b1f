/*
 * Declares the contract for a player wrapper over ExoPlayer. attach binds it to a PlayerView and
 * one CombinedEventListener, detach and release undo that, and open takes an entry map. Transport,
 * seek and position methods act on the loaded content, while the track methods pick audio and
 * subtitle tracks through the MappingTrackSelector. The notification code reads the entry, media
 * session and format from here.
 */
package com.calletro.quickbrickplayerplugin;

import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.Map;

public interface IPlayer {

    boolean canPlayInBackground();

    /**
     * Returned as Object, so callers must cast to the concrete engine type they expect.
     */
    Object getPlayerImpl();

    MediaSessionCompat getMediaSession();

    void attach(PlayerView playerView, CombinedEventListener playerEventListener);

    void detach();

    void release();

    void setVideoRate(float rate);

    void open(Map<String, ?> entry);

    void play();

    void pause();

    void stop();

    void setPlayWhenReady(boolean playWhenReady);

    /**
     * Amounts, like seekTo, are in milliseconds.
     */
    void rw(long ms);

    void ff(long ms);

    void seekTo(long ms);

    long getCurrentPosition();

    long getContentPosition();

    long getBufferedPosition();

    long getDuration();

    boolean isCurrentWindowLive();

    boolean getPlayWhenReady();

    boolean isPlaying();

    boolean isPlayingAd();

    /**
     * PlayerService calls this with true once it has entered the foreground.
     */
    void enableNowPlaying(boolean isBackground);

    void enableSubtitles(boolean showSubtitles);

    void setAudioLanguage(String language);

    // Subtitle (text) tracks management
    void setSubtitlesLanguage(String language);

    void selectBestSubtitles();

    MappingTrackSelector getTrackSelector();

    void setUserAgent(String userAgent);

    Map<String, ?> getEntry();

    MediaSource getMediaSource();

    String getAdsUrl();

    Format getVideoFormat();

    /**
     * Merges three ExoPlayer callback interfaces so one listener receives player state, video size
     * and text cue events, plus ad events carrying a parameter map and the video position at the
     * event.
     */
    interface CombinedEventListener extends Player.EventListener, VideoListener, TextOutput {
        void sendAdEvent(VideoPlayerEvent event, Map<String, ? extends Object> params, long videoPosition);
    }

}
