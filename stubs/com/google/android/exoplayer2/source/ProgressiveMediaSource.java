// Stand-in for ExoPlayer's ProgressiveMediaSource (no demuxer on a JVM): the load opens the URL, so an HTTP error or an
// unreachable host fails it; the stream's tracks and duration stay unknown (no track groups, C.TIME_UNSET), so it
// plays until stopped.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;

public final class ProgressiveMediaSource extends BaseMediaSource {
    private final HttpDataSource.Factory dataSourceFactory;

    private ProgressiveMediaSource(MediaItem mediaItem, HttpDataSource.Factory dataSourceFactory) {
        super(mediaItem);
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    protected Timeline load() throws IOException {
        HttpDataSource dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(new DataSpec(getMediaItem().playbackProperties.uri));
        } finally {
            dataSource.close();
        }
        return new Timeline(C.TIME_UNSET, false);
    }

    public static final class Factory implements MediaSourceFactory {
        private final HttpDataSource.Factory dataSourceFactory;

        public Factory(HttpDataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory);
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.TYPE_OTHER};
        }
    }
}
