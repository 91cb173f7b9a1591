/*
 * Contract for the referrer settings: retry count, enabled flag, and wait and timeout durations in
 * milliseconds, plus JSON serialization.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

@AnyThread
public interface ConfigResponseHuaweiReferrerApi
{
    int getRetries();

    long getRetryWaitMillis();

    long getTimeoutMillis();

    boolean isEnabled();

    @NonNull
    JsonObjectApi toJson();
}
