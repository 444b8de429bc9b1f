package app.media.source;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton; each method throws on a null argument before doing anything else.
 */
public final class MediaSourceResolver {


    public static final MediaSourceResolver INSTANCE = new MediaSourceResolver();

    public final MediaSource createSourceFromUri(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");

        return null;
    }

    public final MediaSource createSourceFromId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return null;
    }


}
