package com.calletro.quickbrickplayerplugin;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;

// Serves src/test/resources/media over HTTP with a Content-Type by extension (none without one); under /chunked/
// without a Content-Length. Temporary, until the CDN stand-in (#4) serves the test streams.
public final class TestStreams {
    private static final Map<String, String> TYPES = Map.of("m3u8", "application/vnd.apple.mpegurl", "mpd", "application/dash+xml",
            "mp4", "video/mp4", "vtt", "text/vtt", "srt", "application/x-subrip", "png", "image/png");
    private static String base;

    public static synchronized String url(String name) throws Exception {
        if (base == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String name2 = path.substring(path.lastIndexOf('/') + 1);
                try (InputStream in = TestStreams.class.getResourceAsStream("/media/" + name2)) {
                    if (in == null) {
                        exchange.sendResponseHeaders(404, -1);
                        return;
                    }
                    byte[] body = in.readAllBytes();
                    String type = TYPES.get(name2.substring(name2.lastIndexOf('.') + 1));
                    if (type != null) {
                        exchange.getResponseHeaders().add("Content-Type", type);
                    }
                    exchange.sendResponseHeaders(200, path.startsWith("/chunked/") ? 0 : body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
            });
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return base + name;
    }
}
