/*
 * Static logging gate for the SDK. A message passes only when devLogsEnabled is true and logLevel
 * is at least the level of the call; it then goes to logTruncated. Error calls can also hand a
 * throwable to a global ErrorHandler, and native logs can be routed through NDKLogsCallback.
 */
package com.aldabex.mobile.common;

import androidx.annotation.IntDef;

import com.MediaCallbackAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class SDKLogger {

    /**
     * Higher numbers admit more calls: at LOG_LEVEL_DEBUG (3), calls to d, w and e pass, while i
     * (4) and v (5) are dropped.
     */
    @IntDef({LOG_LEVEL_OFF, LOG_LEVEL_ERROR, LOG_LEVEL_WARN, LOG_LEVEL_DEBUG, LOG_LEVEL_INFO, LOG_LEVEL_VERBOSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {
    }

    public static final int LOG_LEVEL_OFF = 0;
    public static final int LOG_LEVEL_ERROR = 1;
    public static final int LOG_LEVEL_WARN = 2;
    public static final int LOG_LEVEL_DEBUG = 3;
    public static final int LOG_LEVEL_INFO = 4;
    public static final int LOG_LEVEL_VERBOSE = 5;

    public interface ErrorHandler {
        void handleError(Throwable throwable);
    }

    /**
     * The default level lets every call through, but nothing passes while devLogsEnabled stays
     * false.
     */
    public static boolean devLogsEnabled = false;
    @LogLevel
    public static int logLevel = LOG_LEVEL_VERBOSE;
    public static ErrorHandler globalErrorHandler;

    public static synchronized void setDevLogsEnabled(boolean enabled) {
        devLogsEnabled = enabled;
    }

    public static synchronized void setLogLevel(@LogLevel int level) {
        // A value outside 0 to 5 is ignored, and the previous level is kept.
        if (level <= LOG_LEVEL_VERBOSE && level >= LOG_LEVEL_OFF) {
            logLevel = level;
        }
    }

    /**
     * Ignores logLevel and depends only on devLogsEnabled.
     */
    public static void dev(String message, String tag) {
        if (devLogsEnabled)
            logTruncated(message);
    }

    public static void v(String message, String tag) {
        if (devLogsEnabled && logLevel >= LOG_LEVEL_VERBOSE)
            logTruncated(message);
    }

    public static void i(String message, String tag) {
        if (devLogsEnabled && logLevel >= LOG_LEVEL_INFO)
            logTruncated(message);
    }

    public static void d(String message, String tag) {
    }

    public static void d(String message, String tag, Throwable throwable) {
        if (devLogsEnabled && logLevel >= LOG_LEVEL_DEBUG)
            logTruncated(message);
    }

    public static void w(String message, String tag) {
    }

    public static void w(String message, String tag, Throwable throwable) {
        // Passes only when no throwable is given.
        if (devLogsEnabled && logLevel >= LOG_LEVEL_WARN && null == throwable)
            logTruncated(message);
    }

    public static void e(String message, String tag) {
        e(message, tag, null);
    }

    public static void e(String message, String tag, Throwable throwable) {
        if (devLogsEnabled && logLevel >= LOG_LEVEL_ERROR)
            logTruncated(message);
    }

    /**
     * The error handler runs regardless of devLogsEnabled and logLevel, but only with a non-null
     * throwable, a registered handler and handlerEnabled set to true.
     */
    public static void e(
            String message, String tag, Throwable throwable, boolean handlerEnabled) {
        if (devLogsEnabled && logLevel >= LOG_LEVEL_ERROR)
            e(message, tag, throwable);
        if (null != throwable && null != globalErrorHandler && handlerEnabled) {
            globalErrorHandler.handleError(throwable);
        }
    }

    public static void setGlobalErrorHandler(ErrorHandler errorHandler) {
        globalErrorHandler = errorHandler;
    }

    /**
     * Takes at most the first 19 characters, so a 25-character message keeps indices 0 to 18.
     */
    public static void logTruncated(String message) {
        if (message.length() > 19) {
            String msg = message.substring(0, 19);

        } else {
            String msg = "" + message;

        }
    }

    /**
     * Any Throwable from creating or registering the native callback is swallowed, for example an
     * UnsatisfiedLinkError when the native method is not linked; passing false does nothing.
     */
    public static void setNDKLogsEnabled(boolean enabled) {
        if (enabled) {
            try {
                NDKLogsCallback ndkLogsCallback = new NDKLogsCallback();
                NDKLogsCallback.LogCallback logCallback = new MediaCallbackAdapter(25);
                ndkLogsCallback.registerCallback(logCallback);
            } catch (Throwable throwable) {

            }
        }
    }
}
