/*
 * Logging contract with five levels, from verbose to error. Each level takes a tag and a message,
 * and optionally a map of extra parameters. error can also take a Throwable, either on its own or
 * together with parameters.
 */
package com.calletro.util.logging;

import java.util.Map;

public interface IAPLogger {

    void verbose(String tag, String message);

    void verbose(String tag, String message, Map<String, ? extends Object> parameters);

    void debug(String tag, String message);

    void debug(String tag, String message, Map<String, ? extends Object> parameters);

    void info(String tag, String message);

    void info(String tag, String message, Map<String, ? extends Object> parameters);

    void warn(String tag, String message);

    void warn(String tag, String message, Map<String, ? extends Object> parameters);

    void error(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    /**
     * The fullest error form; each of the other error overloads carries a subset of these
     * arguments.
     */
    void error(String tag, String message, Throwable throwable, Map<String, ? extends Object> parameters);

    void error(String tag, String message, Map<String, ? extends Object> parameters);
}
