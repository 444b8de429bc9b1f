/*
 * Builds ExoPlayer media sources for a stream address, choosing the source type from the address
 * and an optional MIME type. The uri and id entry points both end in createSource with no MIME
 * type and an HTTP data source factory carrying the user agent from the player plugin parameters.
 * For those entry points, only the address text decides the type.
 */
package app.media.source;

import android.net.Uri;

import app.player.tracks.PlayerTrackUtils;
import app.player.util.MediaTypes;

import com.calletro.quickbrickplayerplugin.AutoStreamFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSourceResolver {


    public static final MediaSourceResolver INSTANCE = new MediaSourceResolver();

    /**
     * Throws when uri is null. The user agent may be null when the plugin has no parameters or no
     * user_agent entry.
     */
    public final MediaSource createSourceFromUri(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");

        return createSource(uri, null, new DefaultHttpDataSource.Factory().setUserAgent(PlayerTrackUtils.getUserAgent()));
    }

    // The id is the source's uri.
    public final MediaSource createSourceFromId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return createSourceFromUri(Uri.parse(id));
    }

    /**
     * HLS or DASH by the uri or MIME type, progressive for a known file type; otherwise the stream's
     * Content-Type decides when it is opened.
     */
    public final MediaSource createSource(Uri uri, String mimeType, HttpDataSource.Factory factory) {
        String text = uri.toString();
        MediaTypes types = MediaTypes.INSTANCE;
        // Order matters: an address that passes both the HLS and DASH tests becomes HLS, and the
        // fallback factory is used only when no test matches.
        MediaSourceFactory sourceFactory = types.isHlsUri(text, mimeType) ? new HlsMediaSource.Factory(factory)
                : types.isDashUri(text, mimeType) ? new DashMediaSource.Factory(factory)
                : types.isProgressiveSource(uri, mimeType) ? new ProgressiveMediaSource.Factory(factory)
                : new AutoStreamFactory(factory);
        return sourceFactory.createMediaSource(MediaItem.fromUri(uri));
    }


}
