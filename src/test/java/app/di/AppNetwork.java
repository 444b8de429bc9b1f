package app.di;

import com.calletro.util.server.ConnectionManager;

import java.util.concurrent.TimeUnit;

import app.di.module.ApplicationModule;
import host.cdn.CdnStandIn;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * The app's network as ComponentProvider joins it, with the CDN stand-in running.
 */
public final class AppNetwork {

    public static DaggerApplicationComponent start() throws Exception {
        CdnStandIn.start();
        DaggerApplicationComponent component = (DaggerApplicationComponent) DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(RuntimeEnvironment.getApplication())).build();
        ConnectionManager.init(component.getCalletro2Client(), component.getGeneralHttpClient());
        return component;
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
