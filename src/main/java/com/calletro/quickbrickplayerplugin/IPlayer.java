package com.calletro.quickbrickplayerplugin;

import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.PlayerView;

import g.f.b.b.d1;
import g.f.b.b.d2.b0;
import g.f.b.b.e2.k_2;
import g.f.b.b.f2.g_2;
import g.f.b.b.j2.r;

import java.util.Map;

/**
 * Contract for the player driven by the service, the notification helpers and the React views; the
 * rest of the plugin talks to playback only through it.
 */
public interface IPlayer {

    boolean canPlayInBackground();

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

    g_2 getTrackSelector();

    void setUserAgent(String userAgent);

    /**
     * The notification adapter reads the "title" and "summary" keys of this map and treats missing
     * or non-String values as absent.
     */
    Map<String, ?> getEntry();

    b0 getMediaSource();

    String getAdsUrl();

    Format getVideoFormat();

    /**
     * One listener implements all three callback interfaces plus ad events, so attach takes a
     * single object.
     */
    interface CombinedEventListener extends d1.a, r, k_2 {
        void sendAdEvent(VideoPlayerEvent event, Map<String, ? extends Object> params, long videoPosition);
    }

}
