package app.media.source;

import android.net.Uri;

import g.f.b.b.d2.b0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton; each method throws on a null argument before doing anything else.
 */
public final class MediaSourceResolver {


    public static final MediaSourceResolver INSTANCE = new MediaSourceResolver();

    public final b0 createSourceFromUri(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");

        return null;
    }

    public final b0 createSourceFromId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return null;
    }


}
