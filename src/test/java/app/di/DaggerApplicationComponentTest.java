package app.di;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import app.core.di.target.InjectionTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaggerApplicationComponentTest {

    @Test
    public void theInjectedLocalizationApiLoadsFromTheHost() throws Exception {
        InjectionTarget target = new InjectionTarget();
        AppNetwork.start().inject(target);
        // toBlocking().first() blocks until the first emission, so the assertion below runs only
        // after the load has finished.
        Map<String, String> strings = target.localizationAPI
                .loadLocalization("calletro-demo", "com.calletro", "google_play", "1.0.0", "en").toBlocking().first();
        assertEquals("OK", strings.get("ok_btn"));
    }
}
