/*
 * Classifies a media source as DASH, HLS or progressive, either from a case-insensitive substring
 * of its URI or from an exact MIME type in fixed sets. Each check is independent, so one source
 * can match more than one of them.
 */
package app.player.util;

import android.net.Uri;

import com.google.android.exoplayer2.util.MimeTypes;

import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Set;

import kotlin.text.StringsKt;

public final class MediaTypes {
    public static final Set<String> dashMimeTypes = SetsKt.setOf("application/dash+xml");
    public static final Set<String> hlsMimeTypes = SetsKt.setOf(new String[]{"video/hls", "video/x-mpegURL", "audio/x-mpegURL",
            "application/x-mpegURL"});
    public static final MediaTypes INSTANCE = new MediaTypes();
    public static final Set<String> mp4MimeTypes = SetsKt.setOf(new String[]{"video/mp4", "audio/mp4", "audio/ac4"});

    // True when the last path segment carries a file extension.
    public final boolean getHasLocalFileContent(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        // For example "clip.mp4" has the extension mp4 and yields true, while "live" has none and
        // yields false.
        return lastPathSegment != null && FilesKt.getExtension(new File(lastPathSegment)).length() > 0;
    }

    public final boolean isDashUri(String uri, String mimeType) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        // The substring may appear anywhere in the URI, including a query string.
        return StringsKt.contains(uri, ".mpd", true) || (mimeType != null && dashMimeTypes.contains(mimeType));
    }

    public final boolean isHlsUri(String uri, String mimeType) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        return StringsKt.contains(uri, ".m3u8", true) || (mimeType != null && hlsMimeTypes.contains(mimeType));
    }

    public final boolean isProgressiveSource(Uri uri, String mimeType) {
        Intrinsics.checkParameterIsNotNull(uri, "source");
        // Any extension counts, so a path ending in .m3u8 or .mpd also passes here.
        return (mimeType != null && (mp4MimeTypes.contains(mimeType) || MimeTypes.isMatroska(mimeType))) || getHasLocalFileContent(uri);
    }
}
