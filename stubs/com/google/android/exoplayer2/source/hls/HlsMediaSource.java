// Stand-in for ExoPlayer's HlsMediaSource: loads the playlist over HTTP. A master playlist gives the tracks: one video
// group of its #EXT-X-STREAM-INF variants (size from RESOLUTION) and a group per AUDIO or SUBTITLES #EXT-X-MEDIA
// rendition (NAME as label, LANGUAGE); its first variant's media playlist is then loaded. The media playlist gives the
// duration (the sum of its #EXTINF) and liveness (no #EXT-X-ENDLIST). Segments are not fetched.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsMediaSource extends BaseMediaSource {
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(?:\"([^\"]*)\"|([^,]*))");

    private final HttpDataSource.Factory dataSourceFactory;

    private HlsMediaSource(MediaItem mediaItem, HttpDataSource.Factory dataSourceFactory) {
        super(mediaItem);
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    protected Timeline load() throws IOException {
        Uri uri = getMediaItem().playbackProperties.uri;
        String playlist = fetch(dataSourceFactory, uri);
        if (!playlist.trim().startsWith("#EXTM3U")) {
            throw new IOException("Not an HLS playlist: " + uri);
        }
        String[] lines = playlist.split("\r?\n");
        List<Format> variants = new ArrayList<>();
        List<TrackGroup> groups = new ArrayList<>();
        String variantUri = null;
        for (int i = 0; i < lines.length; i++) {
            Map<String, String> attributes = attributes(lines[i]);
            if (lines[i].startsWith("#EXT-X-STREAM-INF:")) {
                String[] size = attributes.containsKey("RESOLUTION") ? attributes.get("RESOLUTION").split("x") : null;
                // Every variant gets video/x-unknown here, while ExoPlayer derives a variant's
                // sample MIME type from its CODECS attribute.
                variants.add(new Format(String.valueOf(variants.size()), null, null, "video/x-unknown",
                        size == null ? Format.NO_VALUE : Integer.parseInt(size[0]), size == null ? Format.NO_VALUE : Integer.parseInt(size[1])));
                if (variantUri == null && i + 1 < lines.length) {
                    variantUri = lines[i + 1].trim();
                }
            } else if (lines[i].startsWith("#EXT-X-MEDIA:") && ("AUDIO".equals(attributes.get("TYPE")) || "SUBTITLES".equals(attributes.get("TYPE")))) {
                groups.add(new TrackGroup(new Format(attributes.get("GROUP-ID") + ":" + attributes.get("NAME"), attributes.get("NAME"),
                        attributes.get("LANGUAGE"), "AUDIO".equals(attributes.get("TYPE")) ? "audio/x-unknown" : "text/vtt", Format.NO_VALUE, Format.NO_VALUE)));
            }
        }
        if (!variants.isEmpty()) {
            groups.add(0, new TrackGroup(variants.toArray(new Format[0])));
        }
        String media = variantUri == null ? playlist : fetch(dataSourceFactory, Uri.parse(URI.create(uri.toString()).resolve(variantUri).toString()));
        long durationUs = 0;
        for (String line : media.split("\r?\n")) {
            if (line.startsWith("#EXTINF:")) {
                durationUs += (long) (Double.parseDouble(line.substring(8).split(",")[0].trim()) * 1_000_000);
            }
        }
        tracks = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
        return new Timeline(durationUs, !media.contains("#EXT-X-ENDLIST"));
    }

    private static Map<String, String> attributes(String line) {
        Map<String, String> attributes = new HashMap<>();
        Matcher m = ATTRIBUTE.matcher(line);
        while (m.find()) {
            attributes.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        return attributes;
    }

    public static final class Factory implements MediaSourceFactory {
        private final HttpDataSource.Factory dataSourceFactory;

        public Factory(HttpDataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory);
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.TYPE_HLS};
        }
    }
}
