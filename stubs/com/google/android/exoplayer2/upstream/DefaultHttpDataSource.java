// Stand-in for ExoPlayer's DefaultHttpDataSource: a GET over java.net.HttpURLConnection with the factory's user agent;
// a response code outside 2xx fails open with an IOException. Response header names match in any case, as in HTTP.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DefaultHttpDataSource implements HttpDataSource {
    private final String userAgent;
    private HttpURLConnection connection;
    private InputStream stream;

    private DefaultHttpDataSource(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // No timeouts are set here, so the URLConnection defaults apply, while ExoPlayer's source
        // uses 8-second connect and read timeouts by default.
        connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        int code = connection.getResponseCode();
        // A plain IOException is thrown here, while ExoPlayer throws InvalidResponseCodeException,
        // an IOException subclass that carries the code and headers.
        if (code < 200 || code > 299) {
            throw new IOException("Response code " + code + " for " + dataSpec.uri);
        }
        stream = connection.getInputStream();
        return connection.getContentLengthLong();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.disconnect();
        }
        connection = null;
        stream = null;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (connection != null) {
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), header.getValue());
                }
            }
        }
        return headers;
    }

    public static final class Factory implements HttpDataSource.Factory {
        private String userAgent;

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        @Override
        public DefaultHttpDataSource createDataSource() {
            return new DefaultHttpDataSource(userAgent);
        }
    }
}
