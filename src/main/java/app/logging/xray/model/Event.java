/*
 * Holds a log event's fields exactly as passed in, storing the data map itself rather than a copy.
 * The timestamp is taken when the event is constructed, which is when build() runs, not when a
 * sink writes it.
 */
package app.logging.xray.model;

import java.util.Map;

/**
 * One log event, as a logger builds it and a sink receives it.
 */
public class Event {
    public final String category;
    public final String subsystem;
    public final int level;
    public final String message;
    public final Throwable exception;
    public final Map<String, Object> data;
    public final long timestamp = System.currentTimeMillis();

    public Event(String category, String subsystem, int level, String message, Throwable exception, Map<String, Object> data) {
        this.category = category;
        this.subsystem = subsystem;
        this.level = level;
        this.message = message;
        this.exception = exception;
        this.data = data;
    }
}
