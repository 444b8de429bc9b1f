package app.player.util;

import android.net.Uri;

import g.f.b.b.i2.s;

import j.k.y;
import j.k.z;
import j.o.i_2;
import j.p.c.h_2;

import java.io.File;
import java.util.Set;

import kotlin.text.StringsKt__StringsKt;

public final class MediaTypes {
    /**
     * Matched with equals against the whole mime type, so these exact spellings are required.
     */
    public static final Set<String> dashMimeTypes = y.a("application/dash+xml");
    public static final Set<String> hlsMimeTypes = z.a(new String[]{"video/hls", "video/x-mpegURL", "audio/x-mpegURL",
            "application/x-mpegURL"});
    public static final MediaTypes INSTANCE = new MediaTypes();
    public static final Set<String> mp4MimeTypes = z.a(new String[]{"video/mp4", "audio/mp4", "audio/ac4"});

    // True when the last path segment carries a file extension.
    public final boolean getHasLocalFileContent(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        // A null last segment, as in a URI with no path, counts as no local file content.
        return lastPathSegment != null && i_2.c(new File(lastPathSegment)).length() > 0;
    }

    public final boolean isDashUri(String uri, String mimeType) {
        h_2.d(uri, "uri");
        // A null mimeType leaves the decision to the URI text alone.
        return StringsKt__StringsKt.a((CharSequence) uri, (CharSequence) ".mpd", true) || (mimeType != null && dashMimeTypes.contains(mimeType));
    }

    public final boolean isHlsUri(String uri, String mimeType) {
        h_2.d(uri, "uri");
        return StringsKt__StringsKt.a((CharSequence) uri, (CharSequence) ".m3u8", true) || (mimeType != null && hlsMimeTypes.contains(mimeType));
    }

    public final boolean isProgressiveSource(Uri uri, String mimeType) {
        h_2.d(uri, "source");
        // The mime type is checked first; with a null or unmatched one, the URI path decides.
        return (mimeType != null && (mp4MimeTypes.contains(mimeType) || s.l(mimeType))) || getHasLocalFileContent(uri);
    }
}
