// Stand-in for ExoPlayer's Format: a track's id, label, language, MIME type and video size, as read from a manifest.
package com.google.android.exoplayer2;

public final class Format {
    public static final int NO_VALUE = -1;

    public final String id;
    public final String label;
    public final String language;
    public final String sampleMimeType;
    public final int width;
    public final int height;

    public Format(String id, String label, String language, String sampleMimeType, int width, int height) {
        this.id = id;
        this.label = label;
        this.language = language;
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
    }
}
