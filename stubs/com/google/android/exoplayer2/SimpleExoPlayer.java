// Stand-in for ExoPlayer's SimpleExoPlayer (no decoders or renderers on a JVM): a player with real state on its
// looper. prepare() enters STATE_BUFFERING and posts the load, which prepares the media source (its data source reads
// the manifest over HTTP): the source's timeline gives the duration and liveness, its period the track groups, which
// the track selector maps and selects (the selected video track is the video format, the selected text track's cues go
// to the text outputs); then STATE_READY. A failed load reaches onPlayerError and STATE_IDLE. While ready and
// playWhenReady, the position follows the looper's clock (SystemClock.uptimeMillis) times the speed, checked every
// 100 ms, and a non-live window of known duration ends there (STATE_ENDED).
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private static final long TICK_MS = 100;

    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final MappingTrackSelector trackSelector;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private final List<TextOutput> textOutputs = new CopyOnWriteArrayList<>();
    private final MediaSource.MediaSourceCaller caller = (source, timeline) -> this.timeline = timeline;
    private final Runnable loader = this::load;
    private final Runnable ticker = this::update;
    private MediaSource mediaSource;
    private MediaPeriod period;
    private Timeline timeline = Timeline.EMPTY;
    private TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    private TrackGroup textGroup;
    private Format videoFormat;
    private List<Cue> cues = Collections.emptyList();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f);
    private long positionMs;
    private long positionSetAtMs;
    private float volume = 1f;

    private SimpleExoPlayer(MappingTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
        trackSelector.init(() -> {
            if (period != null) {
                selectTracks();
            }
        });
    }

    public void setMediaSource(MediaSource mediaSource) {
        handler.removeCallbacks(loader);
        releaseSource();
        this.mediaSource = mediaSource;
        period = null;
        timeline = Timeline.EMPTY;
        trackGroups = TrackGroupArray.EMPTY;
        textGroup = null;
        videoFormat = null;
        positionMs = 0;
        positionSetAtMs = SystemClock.uptimeMillis();
        if (playbackState != STATE_IDLE) {
            startLoading();
        }
    }

    /**
     * With no source set, this does nothing and the player stays in STATE_IDLE, whereas
     * ExoPlayer's prepare with an empty playlist moves to STATE_ENDED.
     */
    public void prepare() {
        if (mediaSource != null && playbackState == STATE_IDLE) {
            startLoading();
        }
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (playWhenReady == this.playWhenReady) {
            return;
        }
        rebase();
        this.playWhenReady = playWhenReady;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
            listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        }
        update();
    }

    /**
     * The seek completes at once: both callbacks fire synchronously, and an ended player goes
     * straight back to STATE_READY, where ExoPlayer passes through STATE_BUFFERING while it seeks.
     */
    public void seekTo(long positionMs) {
        this.positionMs = clamp(Math.max(0, positionMs));
        positionSetAtMs = SystemClock.uptimeMillis();
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            listener.onSeekProcessed();
        }
        if (playbackState == STATE_ENDED && this.positionMs < getDuration()) {
            setPlaybackState(STATE_READY);
        }
        update();
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        rebase();
        this.playbackParameters = playbackParameters;
        for (EventListener listener : listeners) {
            listener.onPlaybackParametersChanged(playbackParameters);
        }
        update();
    }

    /**
     * The volume is only stored and read back; nothing here scales any audio by it.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    // Keeps the source, so prepare() loads it again.
    public void stop() {
        handler.removeCallbacks(loader);
        releaseSource();
        setPlaybackState(STATE_IDLE);
        update();
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        releaseSource();
        rebase();
        playbackState = STATE_IDLE;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    /**
     * Always false in this stub, whereas ExoPlayer reports true while an ad plays.
     */
    public boolean isPlayingAd() {
        return false;
    }

    public boolean isCurrentWindowLive() {
        return timeline.live;
    }

    public long getDuration() {
        return timeline.durationUs == C.TIME_UNSET ? C.TIME_UNSET : timeline.durationUs / 1000;
    }

    public long getCurrentPosition() {
        long position = positionMs;
        if (isPlaying()) {
            position += (long) ((SystemClock.uptimeMillis() - positionSetAtMs) * playbackParameters.speed);
        }
        return clamp(position);
    }

    public long getContentPosition() {
        return getCurrentPosition();
    }

    // A loaded source is held whole, so all of a known duration is buffered.
    public long getBufferedPosition() {
        long duration = getDuration();
        return period == null || duration == C.TIME_UNSET ? getCurrentPosition() : duration;
    }

    public Timeline getCurrentTimeline() {
        return timeline;
    }

    public TrackGroupArray getCurrentTrackGroups() {
        return trackGroups;
    }

    public Format getVideoFormat() {
        return videoFormat;
    }

    public int getRendererCount() {
        return MappingTrackSelector.RENDERER_TYPES.length;
    }

    public int getRendererType(int index) {
        return MappingTrackSelector.RENDERER_TYPES[index];
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    public void addTextOutput(TextOutput output) {
        textOutputs.add(output);
    }

    public void removeTextOutput(TextOutput output) {
        textOutputs.remove(output);
    }

    private void startLoading() {
        setPlaybackState(STATE_BUFFERING);
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(true);
        }
        handler.post(loader);
        update();
    }

    /**
     * The whole load, including any HTTP fetch by the source, runs on this player's handler
     * looper, where ExoPlayer loads on its own playback and loader threads.
     */
    private void load() {
        try {
            mediaSource.prepareSource(caller, null);
            mediaSource.maybeThrowSourceInfoRefreshError();
            period = mediaSource.createPeriod(new MediaSource.MediaPeriodId(0), new Allocator() {
            }, positionMs * 1000);
        } catch (IOException e) {
            fail(ExoPlaybackException.createForSource(e));
            return;
        } catch (RuntimeException e) {
            fail(ExoPlaybackException.createForUnexpected(e));
            return;
        }
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(false);
            listener.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
        }
        trackGroups = period.getTrackGroups();
        selectTracks();
        setPlaybackState(STATE_READY);
        update();
    }

    private void fail(ExoPlaybackException error) {
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(false);
            listener.onPlayerError(error);
        }
        setPlaybackState(STATE_IDLE);
        update();
    }

    private void selectTracks() {
        TrackGroup[] selected = trackSelector.selectTracks(trackGroups);
        Format video = selected[C.TRACK_TYPE_VIDEO] == null ? null : selected[C.TRACK_TYPE_VIDEO].getFormat(0);
        if (video != null && video != videoFormat) {
            for (VideoListener listener : videoListeners) {
                // Rotation and pixel aspect ratio are always passed as 0 and 1, where ExoPlayer
                // passes the video format's own values.
                listener.onVideoSizeChanged(video.width, video.height, 0, 1f);
            }
        }
        videoFormat = video;
        textGroup = selected[C.TRACK_TYPE_TEXT];
        for (EventListener listener : listeners) {
            // Listeners get a TrackSelectionArray built with no arguments rather than the
            // selections just made.
            listener.onTracksChanged(trackGroups, new TrackSelectionArray());
        }
        updateCues();
    }

    private void setPlaybackState(int playbackState) {
        if (playbackState == this.playbackState) {
            return;
        }
        rebase();
        this.playbackState = playbackState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    // Sends the cues due now, ends playback at the duration, and ticks again while playing.
    private void update() {
        handler.removeCallbacks(ticker);
        updateCues();
        if (!isPlaying()) {
            return;
        }
        long duration = getDuration();
        if (duration != C.TIME_UNSET && !timeline.live && getCurrentPosition() >= duration) {
            setPlaybackState(STATE_ENDED);
        } else {
            handler.postDelayed(ticker, TICK_MS);
        }
    }

    private void updateCues() {
        List<Cue> current = textGroup == null ? Collections.<Cue>emptyList() : period.getCues(textGroup, getCurrentPosition() * 1000);
        if (current.equals(cues)) {
            return;
        }
        cues = current;
        for (TextOutput output : textOutputs) {
            output.onCues(current);
        }
    }

    private void rebase() {
        positionMs = getCurrentPosition();
        positionSetAtMs = SystemClock.uptimeMillis();
    }

    private long clamp(long position) {
        long duration = getDuration();
        return duration == C.TIME_UNSET || timeline.live ? position : Math.min(position, duration);
    }

    private void releaseSource() {
        if (mediaSource != null) {
            mediaSource.releaseSource(caller);
        }
    }

    public static final class Builder {
        private final Context context;
        private MappingTrackSelector trackSelector;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTrackSelector(MappingTrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(trackSelector != null ? trackSelector : new DefaultTrackSelector(context));
        }
    }
}
