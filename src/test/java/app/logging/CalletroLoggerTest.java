/*
 * Tests the app logger by replacing Logger.sink with a lambda that collects Events in a list, then
 * checking each Event's category, subsystem, level, message, exception and data. restoreSink puts
 * the saved sink back after every test, so the default-sink test writes to the Android log that
 * ShadowLog records. A last case checks LogConfig.getLevel for two values of the constructor's
 * second argument.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calletro.util.APLogger;
import com.calletro.xray.core.ISink;
import com.calletro.xray.core.LogLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.log.core.Logger;
import app.logging.xray.model.Event;
import app.xray.log.LogConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CalletroLoggerTest {

    /**
     * Saved when the test instance is built, before any test replaces the sink.
     */
    private final ISink logcat = Logger.sink;

    @After
    public void restoreSink() {
        Logger.sink = logcat;
    }

    @Test
    public void appLoggerReachesTheSinkWithTagMessageDataAndException() {
        List<Event> events = new ArrayList<>();
        // The method reference works because ISink takes a single Event.
        Logger.sink = events::add;
        IllegalStateException failure = new IllegalStateException("broken");
        Map<String, String> data = Collections.singletonMap("url", "https://host/x");

        APLogger.getLogger().error("Net", "request failed", failure, data);
        // Null data is expected to reach the sink as an empty map, as asserted below.
        APLogger.getLogger().error("Net", "no data", failure, null);
        // warn with null parameters must still produce an event, at warning level and with no
        // exception.
        APLogger.getLogger().warn("Net", "plain", null);

        Event event = events.get(0);
        // Every APLogger event carries the fixed category "CalletroSDK", and the tag becomes the
        // subsystem.
        assertEquals("CalletroSDK", event.category);
        assertEquals("Net", event.subsystem);
        assertEquals(LogLevel.error.level, event.level);
        assertEquals("request failed", event.message);
        assertSame(failure, event.exception);
        assertEquals(data, event.data);
        assertSame(failure, events.get(1).exception);
        assertTrue(events.get(1).data.isEmpty());
        assertEquals(LogLevel.warning.level, events.get(2).level);
        assertNull(events.get(2).exception);
    }

    @Test
    public void defaultSinkWritesTheAppLog() {
        APLogger.info("Start", "ready");
        // Robolectric's ShadowLog keeps each android.util.Log call, grouped by tag.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Start").get(0);
        assertEquals(android.util.Log.INFO, item.type);
        assertEquals("ready", item.msg);
    }

    @Test
    public void logConfigLevelIsNullWhenOmitted() {
        assertNull(new LogConfig(LogLevel.error, 1, null).getLevel());
        assertEquals(LogLevel.error, new LogConfig(LogLevel.error, 0, null).getLevel());
    }
}
