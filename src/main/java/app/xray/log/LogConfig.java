package app.xray.log;

import com.calletro.xray.core.LogLevel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * level is public and mutable, and stays null when the default-argument constructor is told to
 * omit it.
 */
public final class LogConfig {
    public LogLevel level = null;
    public LogConfig(LogLevel level) {
        this.level = level;
    }

    // Default-argument constructor: bit 0 of the mask means the level was omitted.
    public LogConfig(LogLevel level, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // A mask of 1 drops the passed level and stores null; a mask of 0 keeps it.
        this((mask & 1) != 0 ? null : level);
    }

    public final LogLevel getLevel() {
        return level;
    }
}
