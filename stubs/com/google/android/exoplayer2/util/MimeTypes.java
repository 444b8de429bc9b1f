// Stand-in for ExoPlayer's MimeTypes: the Matroska test and a MIME type's track type.
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.C;

public final class MimeTypes {
    private MimeTypes() {
    }

    // Matroska and its WebM subset, under any top-level type.
    public static boolean isMatroska(String mimeType) {
        return mimeType != null && (mimeType.contains("/x-matroska") || mimeType.contains("/webm"));
    }

    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return C.TRACK_TYPE_UNKNOWN;
        } else if (mimeType.startsWith("video/")) {
            return C.TRACK_TYPE_VIDEO;
        } else if (mimeType.startsWith("audio/")) {
            return C.TRACK_TYPE_AUDIO;
        } else if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml")) {
            return C.TRACK_TYPE_TEXT;
        }
        return C.TRACK_TYPE_UNKNOWN;
    }
}
