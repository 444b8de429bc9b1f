// Stand-in for ExoPlayer's SingleSampleMediaSource: a side-loaded subtitle file, fetched over HTTP on load, as one text
// track (the subtitle's label, language and MIME type). WebVTT and SubRip cues ("start --> end" then text lines) are
// parsed and given out by position; other subtitle formats give a track without cues.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SingleSampleMediaSource extends BaseMediaSource {
    private static final Pattern CUE_TIME = Pattern.compile("(?:(\\d+):)?(\\d+):(\\d+)[.,](\\d{3})");

    private final HttpDataSource.Factory dataSourceFactory;
    private final MediaItem.Subtitle subtitle;
    private final long durationUs;
    private final List<long[]> cueTimesUs = new ArrayList<>();
    private final List<Cue> cues = new ArrayList<>();

    private SingleSampleMediaSource(HttpDataSource.Factory dataSourceFactory, MediaItem.Subtitle subtitle, long durationUs) {
        super(MediaItem.fromUri(subtitle.uri));
        this.dataSourceFactory = dataSourceFactory;
        this.subtitle = subtitle;
        this.durationUs = durationUs;
    }

    @Override
    protected Timeline load() throws IOException {
        // The whole file is fetched and its cues parsed while the source prepares, whereas
        // ExoPlayer's SingleSampleMediaSource loads the sample from its period and a text renderer
        // decodes the cues.
        String text = fetch(dataSourceFactory, subtitle.uri);
        cueTimesUs.clear();
        cues.clear();
        if ("text/vtt".equals(subtitle.mimeType) || "application/x-subrip".equals(subtitle.mimeType)) {
            for (String block : text.replace("\r", "").split("\n\\s*\n")) {
                String[] lines = block.trim().split("\n");
                for (int i = 0; i < lines.length; i++) {
                    if (lines[i].contains("-->")) {
                        String[] times = lines[i].split("-->");
                        cueTimesUs.add(new long[] {timeUs(times[0]), timeUs(times[1])});
                        // Cue text is kept exactly as written, markup tags included, whereas
                        // ExoPlayer's WebVTT and SubRip decoders interpret or strip such tags.
                        cues.add(new Cue(String.join("\n", Arrays.copyOfRange(lines, i + 1, lines.length))));
                        break;
                    }
                }
            }
        }
        tracks = new TrackGroupArray(new TrackGroup(new Format(null, subtitle.label, subtitle.language, subtitle.mimeType, Format.NO_VALUE, Format.NO_VALUE)));
        return new Timeline(durationUs, false);
    }

    private static long timeUs(String time) throws IOException {
        Matcher m = CUE_TIME.matcher(time);
        if (!m.find()) {
            throw new IOException("Bad cue time: " + time);
        }
        long hours = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
        return (((hours * 60 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 1000 + Long.parseLong(m.group(4))) * 1000;
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        TrackGroupArray groups = tracks;
        return new MediaPeriod() {
            @Override
            public TrackGroupArray getTrackGroups() {
                return groups;
            }

            @Override
            public List<Cue> getCues(TrackGroup group, long positionUs) {
                List<Cue> due = new ArrayList<>();
                for (int i = 0; i < cues.size(); i++) {
                    if (cueTimesUs.get(i)[0] <= positionUs && positionUs < cueTimesUs.get(i)[1]) {
                        due.add(cues.get(i));
                    }
                }
                return due;
            }
        };
    }

    public static final class Factory {
        private final HttpDataSource.Factory dataSourceFactory;

        public Factory(HttpDataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public SingleSampleMediaSource createMediaSource(MediaItem.Subtitle subtitle, long durationUs) {
            return new SingleSampleMediaSource(dataSourceFactory, subtitle, durationUs);
        }
    }
}
