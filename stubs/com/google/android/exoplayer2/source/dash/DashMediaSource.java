// Stand-in for ExoPlayer's DashMediaSource: loads the MPD over HTTP. The MPD's mediaPresentationDuration (days, hours,
// minutes, seconds) gives the duration (C.TIME_UNSET without it) and type="dynamic" liveness; each AdaptationSet is a
// track group with a format per Representation (its id, the set's lang, the mimeType of the Representation or else the
// set, width and height). Segments are not fetched.
package com.google.android.exoplayer2.source.dash;

import android.util.Xml;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DashMediaSource extends BaseMediaSource {
    /**
     * Only days and a time part are matched here, so a duration with years or months fails with an
     * IOException in this stub, while ExoPlayer's MPD parser also accepts years and months.
     */
    private static final Pattern DURATION = Pattern.compile("P(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?)?");
    private static final int[] SECONDS = {86400, 3600, 60, 1};

    private final HttpDataSource.Factory dataSourceFactory;

    private DashMediaSource(MediaItem mediaItem, HttpDataSource.Factory dataSourceFactory) {
        super(mediaItem);
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    protected Timeline load() throws IOException {
        XmlPullParser parser = Xml.newPullParser();
        Timeline timeline = null;
        List<TrackGroup> groups = new ArrayList<>();
        List<Format> formats = new ArrayList<>();
        String setMimeType = null;
        String language = null;
        try {
            parser.setInput(new StringReader(fetch(dataSourceFactory, getMediaItem().playbackProperties.uri)));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "MPD".equals(parser.getName())) {
                    String duration = parser.getAttributeValue(null, "mediaPresentationDuration");
                    timeline = new Timeline(duration == null ? C.TIME_UNSET : durationUs(duration), "dynamic".equals(parser.getAttributeValue(null, "type")));
                } else if (event == XmlPullParser.START_TAG && "AdaptationSet".equals(parser.getName())) {
                    formats.clear();
                    setMimeType = parser.getAttributeValue(null, "mimeType");
                    language = parser.getAttributeValue(null, "lang");
                } else if (event == XmlPullParser.START_TAG && "Representation".equals(parser.getName())) {
                    String mimeType = parser.getAttributeValue(null, "mimeType");
                    // Width and height come only from the Representation here, so a size set on
                    // the AdaptationSet gives Format.NO_VALUE, while ExoPlayer lets a
                    // Representation inherit it from its set.
                    formats.add(new Format(parser.getAttributeValue(null, "id"), null, language, mimeType != null ? mimeType : setMimeType,
                            size(parser.getAttributeValue(null, "width")), size(parser.getAttributeValue(null, "height"))));
                } else if (event == XmlPullParser.END_TAG && "AdaptationSet".equals(parser.getName()) && !formats.isEmpty()) {
                    groups.add(new TrackGroup(formats.toArray(new Format[0])));
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        if (timeline == null) {
            throw new IOException("Not a DASH manifest: " + getMediaItem().playbackProperties.uri);
        }
        tracks = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
        return timeline;
    }

    private static long durationUs(String duration) throws IOException {
        Matcher m = DURATION.matcher(duration);
        if (!m.matches()) {
            throw new IOException("Bad duration: " + duration);
        }
        double seconds = 0;
        for (int i = 0; i < SECONDS.length; i++) {
            if (m.group(i + 1) != null) {
                seconds += Double.parseDouble(m.group(i + 1)) * SECONDS[i];
            }
        }
        return (long) (seconds * 1_000_000);
    }

    private static int size(String value) {
        return value == null ? Format.NO_VALUE : Integer.parseInt(value);
    }

    public static final class Factory implements MediaSourceFactory {
        private final HttpDataSource.Factory dataSourceFactory;

        public Factory(HttpDataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            return new DashMediaSource(mediaItem, dataSourceFactory);
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.TYPE_DASH};
        }
    }
}
