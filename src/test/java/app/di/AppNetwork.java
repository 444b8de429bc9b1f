package app.di;

import java.util.concurrent.TimeUnit;

import host.cdn.CdnStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's network as the start joins it (ComponentProvider), with the CDN stand-in running.
 */
public final class AppNetwork {

    public static DaggerApplicationComponent start() throws Exception {
        CdnStandIn.start();
        return (DaggerApplicationComponent) ComponentProvider.getInstance().getApplicationComponent();
    }

    /** The last request the stand-in received (earlier ones are dropped). */
    public static RecordedRequest lastRequest() throws InterruptedException {
        RecordedRequest last = null;
        for (RecordedRequest next; (next = CdnStandIn.server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            last = next;
        }
        return last;
    }
}
