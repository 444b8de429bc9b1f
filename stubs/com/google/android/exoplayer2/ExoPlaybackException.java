// Stand-in for ExoPlayer's ExoPlaybackException: a failed load (TYPE_SOURCE) or a fault while loading (TYPE_UNEXPECTED).
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    private ExoPlaybackException(int type, Exception cause) {
        super(cause);
        this.type = type;
    }

    /**
     * The cause is reachable here only through getCause; ExoPlayer also offers getSourceException
     * and getUnexpectedException.
     */
    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(TYPE_SOURCE, cause);
    }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause) {
        return new ExoPlaybackException(TYPE_UNEXPECTED, cause);
    }
}
