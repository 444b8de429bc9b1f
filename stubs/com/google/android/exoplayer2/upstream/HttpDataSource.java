// Stand-in for ExoPlayer's HttpDataSource: opens a URL, then gives its response headers and body bytes.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface HttpDataSource {
    // The body's length, or -1 when the response does not give it.
    long open(DataSpec dataSpec) throws IOException;

    // Bytes read into buffer, or C.RESULT_END_OF_INPUT at the end of the body.
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;

    Map<String, List<String>> getResponseHeaders();

    interface Factory {
        HttpDataSource createDataSource();
    }
}
