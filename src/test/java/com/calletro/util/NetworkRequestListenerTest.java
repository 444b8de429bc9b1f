/*
 * Sends three requests through the application's general HTTP client and captures every log event
 * in a list. The three requests succeed, fail with 404 and are cancelled. The test then checks
 * each event's subsystem, level, message, status and header map, including that the authorization
 * header is redacted.
 */
package com.calletro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calletro.util.exception.APException;
import com.calletro.xray.core.ISink;
import com.calletro.xray.core.LogLevel;
import com.calletro.zapp.model.APAppMetaData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.di.AppNetwork;
import app.di.DaggerApplicationComponent;
import app.log.core.Logger;
import app.logging.xray.model.Event;
import okhttp3.Call;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestListenerTest {

    /**
     * Keeps the sink that was installed before the test, so the collecting sink set below can be
     * undone.
     */
    private final ISink logcat = Logger.sink;

    @After
    public void restoreSink() {
        // Restores the original sink after each test, so later tests do not keep appending to this
        // test's list.
        Logger.sink = logcat;
    }

    @Test
    public void successFailureAndCancellationAreLoggedWithRedactedHeaders() throws Exception {
        DaggerApplicationComponent component = AppNetwork.start();
        List<Event> events = new ArrayList<>();
        // From here on, every logged Event is appended to the list in the order it is logged.
        Logger.sink = events::add;
        Map<String, String> headers = new HashMap<>();
        // The authorization value must appear in the log only as "<redacted>", while other headers
        // keep their values.
        headers.put("authorization", "Bearer secret");
        headers.put("X-Client", "app");

        String url = APAppMetaData.buildUrl("localizations", "en.json");
        component.getGeneralHttpClient().doGet(url, headers);
        try {
            // The file is missing, so doGet throws APConnectionException. The exception is
            // expected, and the request is still logged as an error.
            component.getGeneralHttpClient().doGet(url.replace("en.json", "xx.json"), null);
        } catch (APException.APConnectionException expected) {
        }
        // Uses the underlying OkHttp client directly. The call is cancelled before execute, so
        // execute throws IOException, and the listener still logs it as "Cancelled".
        Call call = component.getGeneralHttpClient().client.newCall(new Request.Builder().url(url).build());
        call.cancel();
        try {
            call.execute();
        } catch (IOException expected) {
        }

        Event success = events.get(0);
        assertEquals("CoreNetworkRequestLogger", success.subsystem);
        assertEquals(LogLevel.debug.level, success.level);
        assertTrue(success.message, success.message.startsWith("GET " + url + ": 200  in "));
        // Header names are logged lowercased ("x-client"), each with a list of values.
        Map<?, ?> logged = (Map<?, ?>) success.data.get("headers");
        assertEquals(Arrays.asList("<redacted>"), logged.get("authorization"));
        assertEquals(Arrays.asList("app"), logged.get("x-client"));
        assertEquals(200, success.data.get("resultCode"));

        Event failure = events.get(1);
        assertEquals(LogLevel.error.level, failure.level);
        assertEquals(404, failure.data.get("resultCode"));

        Event cancelled = events.get(2);
        assertEquals(LogLevel.debug.level, cancelled.level);
        assertTrue(cancelled.message, cancelled.message.contains(": Cancelled  in "));
        // Exactly one event per request, and nothing else is logged.
        assertEquals(3, events.size());
    }
}
