/*
 * Read-only view of the referrer settings, with durations in milliseconds, plus toJson() to
 * serialize them back to their JSON form.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

@AnyThread
public interface ConfigResponseGoogleReferrerApi
{
    int getRetries();

    long getRetryWaitMillis();

    long getTimeoutMillis();

    boolean isEnabled();

    @NonNull
    JsonObjectApi toJson();
}
