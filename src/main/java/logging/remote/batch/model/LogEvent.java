package logging.remote.batch.model;

import java.util.Map;

import app.logging.xray.model.Event;

/**
 * One log event as a remote batch carries it (IIPLogger): the event's fields, its exception as text.
 */
public class LogEvent {
    public final String category;
    public final String subsystem;
    public final int level;
    public final String message;
    public final String exception;
    public final Map<String, Object> data;
    public final long timestamp;

    public LogEvent(Event event) {
        category = event.category;
        subsystem = event.subsystem;
        level = event.level;
        message = event.message;
        exception = event.exception != null ? event.exception.toString() : null;
        data = event.data;
        timestamp = event.timestamp;
    }
}
