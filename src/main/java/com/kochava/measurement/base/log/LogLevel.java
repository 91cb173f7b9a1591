/*
 * Converts between the enum's six constants and integer log priorities, and between constants and
 * text through the core logger. fromLevel and toLevel are inverses for 2 through 7, and any other
 * number maps to INFO.
 */
package com.kochava.measurement.base.log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.log.internal.Logger;

import org.jetbrains.annotations.Contract;

/**
 * Specifies the log levels.
 */
@AnyThread
public enum LogLevel
{

    NONE,

    ERROR,

    WARN,

    INFO,

    DEBUG,

    TRACE;

    // Numeric levels follow the Android log priorities (2 = verbose ... 7 = assert).
    @NonNull
    public static LogLevel fromLevel(int logLevel) {
        switch (logLevel) {
            case 2:
                return TRACE;
            case 3:
                return DEBUG;
            case 6:
                return ERROR;
            case 7:
                return NONE;
            case 5:
                return WARN;
            case 4:
                return INFO;
            // Any number outside 2 through 7, including zero or a negative value, becomes INFO
            // rather than failing.
            default:
                return INFO;
        }
    }

    @NonNull
    public static LogLevel fromString(@NonNull String logLevel) {
        // The text is first turned into a number by the core logger and then mapped through
        // fromLevel, so any text that yields an unmapped number ends up as INFO.
        return fromLevel(Logger.fromString(logLevel));
    }

    @NonNull
    @Override
    public final String toString() {
        return Logger.fromLevel(toLevel(), true);
    }

    @Contract(pure = true)
    public final int toLevel() {
        switch (this) {
            case TRACE: {
                return 2;
            }
            case DEBUG: {
                return 3;
            }
            case INFO: {
                return 4;
            }
            case WARN: {
                return 5;
            }
            case ERROR: {
                return 6;
            }
            case NONE: {
                return 7;
            }
            // All six constants are handled above; the default exists only so that every path
            // returns a value.
            default: {
                return 4;
            }
        }
    }
}
