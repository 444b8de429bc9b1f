/*
 * Static logging facade that forwards every call to a replaceable IAPLogger. It starts with the
 * nested LogcatLogger, which writes through android.util.Log. setLogger swaps the implementation
 * for all later calls. LogcatLogger ignores the parameter maps of the IAPLogger overloads and logs
 * only the tag, message and throwable.
 */
package com.calletro.util;

import android.util.Log;

import com.calletro.util.logging.IAPLogger;

import java.util.Map;

public class APLogger {
    /**
     * Volatile so that a logger set on one thread is seen by calls on other threads without
     * locking.
     */
    public static volatile IAPLogger logger = new LogcatLogger();

    public static void verbose(String location, String message) {
        getLogger().verbose(location, message);
    }

    public static void debug(String location, String message) {
        getLogger().debug(location, message);
    }

    public static void info(String location, String message) {
        getLogger().info(location, message);
    }

    public static void warn(String location, String message) {
        getLogger().warn(location, message);
    }

    public static void error(String location, String message) {
        getLogger().error(location, message);
    }

    /**
     * This separate Exception overload delegates to the same three-argument error call as the
     * Throwable one.
     */
    public static void error(String location, String message, Exception exception) {
        getLogger().error(location, message, exception);
    }

    public static void error(String location, String message, Throwable throwable) {
        getLogger().error(location, message, throwable);
    }

    /**
     * Returns current logger implementation
     * @return never null value; until another logger is set it returns {@link LogcatLogger}
     */
    public static IAPLogger getLogger() {
        return logger;
    }

    public static void setLogger(IAPLogger logger) {
        // A null argument is reported through the current logger and the previous implementation
        // stays in place, which keeps getLogger non-null.
        if (logger == null) {
            APLogger.error("APLogger", "Trying to set null logger implementation");
        } else {
            APLogger.logger = logger;
        }
    }

    /**
     * Default implementation; each overload that takes a parameter map drops the map and calls the
     * matching method without it.
     */
    public static class LogcatLogger implements IAPLogger {

        @Override
        public void verbose(String tag, String message) {
            Log.v(tag, message);
        }

        @Override
        public void verbose(String tag, String message, Map<String, ? extends Object> parameters) {
            verbose(tag, message);
        }

        @Override
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }

        @Override
        public void debug(String tag, String message, Map<String, ? extends Object> parameters) {
            debug(tag, message);
        }

        @Override
        public void info(String tag, String message) {
            Log.i(tag, message);
        }

        @Override
        public void info(String tag, String message, Map<String, ? extends Object> parameters) {
            info(tag, message);
        }

        @Override
        public void warn(String tag, String message) {
            Log.w(tag, message);
        }

        @Override
        public void warn(String tag, String message, Map<String, ? extends Object> parameters) {
            warn(tag, message);
        }

        @Override
        public void error(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void error(String tag, String message, Throwable throwable) {
            // The throwable is passed to Log.e, so its stack trace is written after the message.
            Log.e(tag, message, throwable);
        }

        @Override
        public void error(String tag, String message, Throwable throwable, Map<String, ? extends Object> parameters) {
            error(tag, message, throwable);
        }

        @Override
        public void error(String tag, String message, Map<String, ? extends Object> parameters) {
            error(tag, message);
        }
    }
}
