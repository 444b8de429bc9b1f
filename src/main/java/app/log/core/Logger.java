/*
 * Keeps one logger per name and turns each level call into a Builder. The Builder collects a tag,
 * an exception, a message and data, then hands a finished Event to the shared static sink when
 * message() is called. The logger's name becomes the event's category and the tag becomes its
 * subsystem. The default sink writes to Android's log under the tag, at a priority offset from
 * VERBOSE by the event's numeric level.
 */
package app.log.core;

import android.util.Log;

import com.calletro.xray.core.IEventBuilder;
import com.calletro.xray.core.ISink;
import com.calletro.xray.core.LogLevel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.logging.xray.model.Event;

/**
 * A named logger. Each call starts an event for a tag; message() sends it to the sink.
 */
public class Logger {

    /**
     * get() adds to and reads this map under its class-level lock, because a HashMap isn't
     * synchronized itself.
     */
    private static final Map<String, Logger> loggers = new HashMap<>();

    /**
     * Where every logger's events go; by default Android's log, under the event's tag.
     */
    public static volatile ISink sink = event -> {
        StringBuilder text = new StringBuilder(event.message);
        if (!event.data.isEmpty()) {
            text.append(' ').append(event.data);
        }
        if (event.exception != null) {
            text.append('\n').append(Log.getStackTraceString(event.exception));
        }
        // The priority is VERBOSE plus the event's level, so level 0 prints as VERBOSE and each
        // step up is one Android priority higher.
        Log.println(Log.VERBOSE + event.level, event.subsystem, text.toString());
    };

    public final String name;

    private Logger(String name) {
        this.name = name;
    }

    /**
     * Gives back the same logger for the same name: the first call creates and stores it, and
     * later calls find it.
     */
    public static synchronized Logger get(String name) {
        Logger logger = loggers.get(name);
        if (logger == null) {
            logger = new Logger(name);
            loggers.put(name, logger);
        }
        return logger;
    }

    public IEventBuilder verbose(String tag) {
        return new Builder(tag, LogLevel.verbose);
    }

    public IEventBuilder debug(String tag) {
        return new Builder(tag, LogLevel.debug);
    }

    public IEventBuilder info(String tag) {
        return new Builder(tag, LogLevel.info);
    }

    public IEventBuilder warn(String tag) {
        return new Builder(tag, LogLevel.warning);
    }

    public IEventBuilder error(String tag) {
        return new Builder(tag, LogLevel.error);
    }

    private class Builder implements IEventBuilder {
        private final String tag;
        /**
         * Starts from the LogLevel's numeric level; setLevel can replace it with any raw int.
         */
        private int level;
        private Throwable exception;
        private String message = "";
        private final Map<String, Object> data = new LinkedHashMap<>();

        Builder(String tag, LogLevel level) {
            this.tag = tag;
            this.level = level.level;
        }

        @Override
        public IEventBuilder setLevel(int xrayLevel) {
            level = xrayLevel;
            return this;
        }

        @Override
        public IEventBuilder exception(Throwable xce) {
            exception = xce;
            return this;
        }

        /**
         * Lifts the entries of map values to the top level, as "key.entry".
         */
        @Override
        public IEventBuilder expandData() {
            // Iterates over a copy so that removing and adding keys on data can't break the loop;
            // for example {"user": {"id": 7}} becomes {"user.id": 7}. Only one level is lifted,
            // and a lifted key overwrites an existing key of the same name.
            for (Map.Entry<String, Object> entry : new LinkedHashMap<>(data).entrySet()) {
                if (entry.getValue() instanceof Map) {
                    data.remove(entry.getKey());
                    for (Map.Entry<?, ?> inner : ((Map<?, ?>) entry.getValue()).entrySet()) {
                        data.put(entry.getKey() + "." + inner.getKey(), inner.getValue());
                    }
                }
            }
            return this;
        }

        @Override
        public IEventBuilder putData(Map<String, ?> xcData) {
            data.putAll(xcData);
            return this;
        }

        @Override
        public IEventBuilder withCallStack() {
            data.put("call_stack", Log.getStackTraceString(new Throwable()));
            return this;
        }

        @Override
        public void message(String xcMessage) {
            message = xcMessage;
            sink.log(build());
        }

        @Override
        public void message(String xcMessage, Object... xcArgs) {
            // The format runs before delegating, so a bad format throws and nothing reaches the
            // sink.
            message(String.format(xcMessage, xcArgs));
        }

        @Override
        public Event build() {
            return new Event(name, tag, level, message, exception, data);
        }
    }
}
