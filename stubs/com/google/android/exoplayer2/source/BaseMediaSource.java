// Stand-in for ExoPlayer's BaseMediaSource: prepareSource loads at once (load()), keeps a load error for
// maybeThrowSourceInfoRefreshError, and gives a period of the loaded track groups. It holds nothing to release and
// reports no load or DRM events.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class BaseMediaSource implements MediaSource {
    private final MediaItem mediaItem;
    private IOException loadError;
    protected TrackGroupArray tracks = TrackGroupArray.EMPTY;

    protected BaseMediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    // Reads the source's data and sets tracks; returns its timeline.
    protected abstract Timeline load() throws IOException;

    // The whole body of uri as UTF-8 text.
    protected static String fetch(HttpDataSource.Factory dataSourceFactory, Uri uri) throws IOException {
        HttpDataSource dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(new DataSpec(uri));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT; ) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            dataSource.close();
        }
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public void prepareSource(MediaSourceCaller caller, TransferListener mediaTransferListener) {
        loadError = null;
        try {
            // The load runs synchronously inside prepareSource, so the caller has the timeline, or
            // the error is kept, before this returns; ExoPlayer's sources prepare in the
            // background and report the timeline later.
            caller.onSourceInfoRefreshed(this, load());
        } catch (IOException e) {
            loadError = e;
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (loadError != null) {
            throw loadError;
        }
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // The id, allocator and start position are ignored; the period only hands out the track
        // groups as they stood when it was created.
        TrackGroupArray groups = tracks;
        return () -> groups;
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
    }

    @Override
    public void releaseSource(MediaSourceCaller caller) {
    }

    @Override
    public void enable(MediaSourceCaller caller) {
    }

    @Override
    public void disable(MediaSourceCaller caller) {
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
    }

    @Override
    public void addDrmEventListener(Handler handler, DrmSessionEventListener eventListener) {
    }
}
