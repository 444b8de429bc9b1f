/*
 * Checks that MediaSourceResolver picks the ExoPlayer source type from a URI's extension or from a
 * given MIME type, and that with neither it falls back to AutoStreamFactory's source.
 */
package app.media.source;

import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.calletro.quickbrickplayerplugin.AutoStreamFactory;
import com.calletro.quickbrickplayerplugin.PlayerFixtures;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaSourceResolverTest {

    @Test
    public void createsTheSourceItsUriOrIdNames() throws Exception {
        MediaSourceResolver resolver = MediaSourceResolver.INSTANCE;
        // .m3u8 maps to HLS, .mpd to DASH and .mp4 to a progressive source.
        assertTrue(resolver.createSourceFromUri(Uri.parse(PlayerFixtures.url("master.m3u8"))) instanceof HlsMediaSource);
        assertTrue(resolver.createSourceFromUri(Uri.parse(PlayerFixtures.url("movie.mpd"))) instanceof DashMediaSource);
        // createSourceFromId takes the URL as a string rather than a Uri.
        assertTrue(resolver.createSourceFromId(PlayerFixtures.url("clip.mp4")) instanceof ProgressiveMediaSource);
        // A MIME type names the kind of a uri without an extension; with neither, the Content-Type decides on opening.
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        // The URI has no extension, so the MIME type alone selects DASH.
        assertTrue(resolver.createSource(Uri.parse(PlayerFixtures.url("dash-stream")), "application/dash+xml", factory) instanceof DashMediaSource);
        // Despite its name, a URI with no extension and a null MIME type gives AutoMediaSource,
        // not HlsMediaSource.
        assertTrue(resolver.createSource(Uri.parse(PlayerFixtures.url("hls-stream")), null, factory) instanceof AutoStreamFactory.AutoMediaSource);
    }
}
