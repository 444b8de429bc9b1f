package com.calletro.quickbrickplayerplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.player.tracks.PlayerTrackUtils;
import app.player.util.TrackHelpers;

import com.calletro.util.AppData;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StreamChoiceTest {

    // The kind of source AutoStreamFactory made, told by its first track: HLS and DASH manifests give tracks of their
    // own MIME types, a progressive stream none.
    private static String kind(String name) throws Exception {
        // Uses the factory as the player would, on a plain HTTP data source.
        MediaSource source = new AutoStreamFactory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(PlayerFixtures.url(name)));
        // Prepares with a no-op caller and no transfer listener; maybeThrowSourceInfoRefreshError
        // rethrows any load failure instead of leaving an empty result.
        source.prepareSource((s, timeline) -> { }, null);
        source.maybeThrowSourceInfoRefreshError();
        // Reads the track groups of period 0 with a bare allocator, enough for manifest-based
        // sources to report their tracks.
        TrackGroupArray groups = source.createPeriod(new MediaSource.MediaPeriodId(0), new Allocator() { }, 0).getTrackGroups();
        // No groups means progressive; a first track of sample type video/mp4 means DASH; anything
        // else counts as HLS.
        return groups.length == 0 ? "progressive" : groups.get(0).getFormat(0).sampleMimeType.equals("video/mp4") ? "dash" : "hls";
    }

    @Test
    public void picksTheSourceFromContentTypeElseByPeeking() throws Exception {
        assertEquals("hls", kind("master.m3u8"));
        assertEquals("dash", kind("movie.mpd"));
        assertEquals("progressive", kind("clip.mp4"));
        // Names without an extension: the choice rests on what the server reports or on the
        // stream's first bytes.
        assertEquals("hls", kind("hls-stream"));
        assertEquals("dash", kind("dash-stream"));
        // No Content-Length either: the peek still reads the start of the stream.
        assertEquals("hls", kind("hls-stream?chunked"));
    }

    @Test
    public void subtitleMimeTypesAndPreferredLocale() {
        TrackHelpers helpers = TrackHelpers.INSTANCE;
        // The type comes from the file extension; an unknown extension gives null.
        assertEquals("text/vtt", helpers.getSubtitleMimeType("a.vtt"));
        assertEquals("application/ttml+xml", helpers.getSubtitleMimeType("a.ttml"));
        assertEquals("application/x-subrip", helpers.getSubtitleMimeType("a.srt"));
        assertEquals("text/x-ssa", helpers.getSubtitleMimeType("a.ssa"));
        assertNull(helpers.getSubtitleMimeType("a.txt"));
        // The app locale wins when it is among the available localizations. With en and fr
        // available, German falls back to "en".
        AppData.setLocale(new Locale("de"));
        AppData.setAvailableLocalizations(Arrays.asList("en", "de"));
        assertEquals("de", TrackHelpers.getPreferredLocale());
        AppData.setAvailableLocalizations(Arrays.asList("en", "fr"));
        assertEquals("en", TrackHelpers.getPreferredLocale());
    }

    @Test
    public void listsAudioAndSubtitleTracksForJavaScript() throws Exception {
        PlayerExo player = new PlayerExo(RuntimeEnvironment.getApplication());
        player.open(Map.of("id", "1", "content", Map.of("src", PlayerFixtures.url("master.m3u8")),
                "text_tracks", List.of(Map.of("source", PlayerFixtures.url("subs_en.vtt"), "language", "en"),
                        Map.of("source", PlayerFixtures.url("subs_de.srt"), "language", "de", "label", "Deutsch"))));
        // Idling lets the player load the manifest and subtitles so the mapped track info is
        // filled in.
        shadowOf(Looper.getMainLooper()).idle();
        WritableArray subtitles = Arguments.createArray();
        WritableArray audio = Arguments.createArray();
        // Each array element is a JSON string describing one track.
        PlayerTrackUtils.addAvailableTracks(player.getTrackSelector().getCurrentMappedTrackInfo(), subtitles, audio);
        assertEquals(2, audio.size());
        assertEquals("de", new JSONObject(audio.getString(1)).getString("language"));
        // Both side-loaded subtitles are listed; the SubRip one keeps its label as title and its
        // MIME type.
        assertEquals(2, subtitles.size());
        JSONObject srt = new JSONObject(subtitles.getString(1));
        assertEquals("Deutsch", srt.getString("title"));
        assertEquals("application/x-subrip", srt.getString("type"));
        // Releases the player so its loading does not run on past the test.
        player.release();
    }
}
