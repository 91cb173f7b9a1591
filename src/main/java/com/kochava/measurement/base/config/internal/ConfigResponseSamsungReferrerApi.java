package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

/**
 * @exclude
 */
@AnyThread
public interface ConfigResponseSamsungReferrerApi
{
    /**
     * Return true if retrieving Samsung Install Referrer is enabled.
     * @return True if retrieving Samsung Install Referrer is enabled.
     */
    boolean isEnabled();

    /**
     * Return the number of retries for the Samsung Install Referrer.
     * @return The number of retries for the Samsung Install Referrer.
     */
    @AnyThread
    int getRetries();

    /**
     * Return the number of milliseconds to wait between retries for the Samsung Install Referrer.
     * @return The number of milliseconds to wait between retries for the Samsung Install Referrer.
     */
    @AnyThread
    long getRetryWaitMillis();

    /**
     * Return the Samsung referrer timeout in milliseconds.
     * @return The Samsung referrer timeout in milliseconds.
     */
    @AnyThread
    long getTimeoutMillis();

    /**
     * Return the object as a JsonObjectApi.
     * @return The object as a JsonObjectApi.
     */
    @AnyThread
    @NonNull JsonObjectApi toJson();
}
