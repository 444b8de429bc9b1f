// Stand-in for ExoPlayer's MediaSourceFactory: makes a source for a MediaItem. There is no DRM or retry policy here,
// so those settings are taken and unused.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public interface MediaSourceFactory {
    MediaSource createMediaSource(MediaItem mediaItem);

    int[] getSupportedTypes();

    default MediaSourceFactory setDrmSessionManager(DrmSessionManager drmSessionManager) {
        return this;
    }

    default MediaSourceFactory setDrmHttpDataSourceFactory(HttpDataSource.Factory drmHttpDataSourceFactory) {
        return this;
    }

    default MediaSourceFactory setDrmUserAgent(String userAgent) {
        return this;
    }

    default MediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        return this;
    }
}
