// Stand-in for ExoPlayer's MediaItem: a uri to play, and a side-loaded subtitle track.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public final PlaybackProperties playbackProperties;

    private MediaItem(Uri uri) {
        playbackProperties = new PlaybackProperties(uri);
    }

    public static MediaItem fromUri(String uri) {
        return fromUri(Uri.parse(uri));
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }

    public static final class PlaybackProperties {
        public final Uri uri;

        private PlaybackProperties(Uri uri) {
            this.uri = uri;
        }
    }

    // Selection and role flags are taken and dropped: the stand-in's track selection reads only the language.
    public static final class Subtitle {
        public final Uri uri;
        public final String mimeType;
        public final String language;
        public final String label;

        public Subtitle(Uri uri, String mimeType, String language, int selectionFlags, int roleFlags, String label) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.language = language;
            this.label = label;
        }
    }
}
