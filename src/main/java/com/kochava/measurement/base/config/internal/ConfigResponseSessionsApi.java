package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

/**
 * @exclude
 */
@AnyThread
public interface ConfigResponseSessionsApi
{
    /**
     * If sessions are enabled.
     * @return If sessions are enabled.
     */
    boolean isEnabled();

    /**
     * The session minimum in milliseconds.
     * @return The session minimum in milliseconds.
     */
    long getMinimumMillis();

    /**
     * The session window in milliseconds.
     * @return The session window in milliseconds.
     */
    long getWindowMillis();

    /**
     * Return the object as a JsonObjectApi.
     * @return The object as a JsonObjectApi.
     */
    @AnyThread
    @NonNull JsonObjectApi toJson();
}
