/*
 * Builds a one-line message from an exception and its direct cause, and exposes the shared logger
 * instance held by LoggerHolder.
 */
package com.kochava.measurement.base.log.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.log.internal.LoggerApi;
import com.PathAndStringUtils;
import com.LoggerHolder;

@AnyThread
public final class Logger
{
    @NonNull
    public static String getExceptionMessageWithCause(@NonNull final Throwable exception) {
        // A null message gives "Exception: N/A". A cause is appended only when the cause has its
        // own message, so a message "x" with cause message "y" gives "Exception: x Cause : y".
        // Deeper causes are not included.
        String message = "Exception: " +
                (exception.getMessage() != null ? exception.getMessage() : "N/A");
        final Throwable causeThrowable = exception.getCause();
        if (causeThrowable != null && causeThrowable.getMessage() != null) {
            message = PathAndStringUtils.concatToBuilder(message, " Cause : ")
                          .append(causeThrowable.getMessage())
                          .toString();
        }
        return message;
    }

    @NonNull
    public static LoggerApi getInstance() {
        return LoggerHolder.instance;
    }
}
