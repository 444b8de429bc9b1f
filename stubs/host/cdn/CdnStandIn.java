// Stand-in for the app's CDN and API host (plugin list, localizations, remote configuration,
// bundles, remote log batches), a server that can't be had here: an https server on this machine,
// on okhttp's MockWebServer, at the host and port of `s3_hostname` in
// src/main/assets/calletro.properties, which the app reads too (AppData.loadProperties).
//
// Its files are under stubs/cdn/, at the path of their URL:
//   zapp/accounts/<account>/apps/<bundle>/<store>/<version>/<lastPath>/[<subPath>/]<file>
//     (APAppMetaData.buildUrl; the app's own are calletro-demo, com.calletro, google_play, 1.0.0)
//   zapp/accounts/<account>/apps/<bundle>/<store>/<version>/localizations/<lang>.json (LocalizationAPI)
// GET answers with the file, 404 when there is none; POST, PUT, PATCH, DELETE and HEAD are
// accepted and answered with the body they carried. A request carrying api[sig] must be signed
// with the properties' apiPrivateKey over its path and its other parameters (APLoaderRequestsHelper),
// else it gets 403.
// Its key and certificate (for localhost) are in the key store that the build makes with keytool
// and that the run names as its trust store (javax.net.ssl.trustStore, surefire's configuration).
// One server for the JVM's life (a second Robolectric sandbox, with classes of its own, would
// find the port taken).
package host.cdn;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class CdnStandIn extends Dispatcher {

    public static final File ROOT = new File("stubs/cdn");
    public static MockWebServer server;

    public final String key;

    public CdnStandIn(String key) {
        this.key = key;
    }

    /** Starts the server once; later calls return it. */
    public static synchronized MockWebServer start() throws Exception {
        if (server == null) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream("src/main/assets/calletro.properties")) {
                properties.load(in);
            }
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            MockWebServer started = new MockWebServer();
            started.useHttps(context.getSocketFactory(), false);
            started.setDispatcher(new CdnStandIn(properties.getProperty("apiPrivateKey")));
            started.start(Integer.parseInt(properties.getProperty("s3_hostname").split(":")[1]));
            server = started;
        }
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String signature = url.queryParameter("api[sig]");
        if (signature != null && !signature.equals(sign(url))) {
            return new MockResponse().setResponseCode(403);
        }
        if (!"GET".equals(request.getMethod())) {
            return new MockResponse().setBody(request.getBody());
        }
        File file = new File(ROOT, String.join("/", url.pathSegments()));
        try {
            return file.isFile() ? new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())))
                    : new MockResponse().setResponseCode(404);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    /** md5 of key, path, the parameters but api[sig] sorted as "name=value&...", key. */
    public String sign(HttpUrl url) {
        TreeMap<String, String> params = new TreeMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        params.remove("api[sig]");
        StringJoiner joined = new StringJoiner("&");
        params.forEach((name, value) -> joined.add(name + "=" + value));
        String text = key + url.encodedPath() + joined + key;
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
