package com.calletro.xray.core;

/**
 * Event levels, least severe first; level is the number an event carries.
 */
public enum LogLevel {
    verbose(0), debug(1), info(2), warning(3), error(4);

    public final int level;

    LogLevel(int level) {
        this.level = level;
    }
}
