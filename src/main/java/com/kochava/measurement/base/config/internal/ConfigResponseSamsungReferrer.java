/*
 * Holds the Samsung install referrer settings from a config response: whether retrieval is
 * enabled, how many retries to make, the wait between retries and the timeout. buildWithJson reads
 * each key from JSON and falls back to the same defaults the no-argument constructor sets, and
 * toJson writes the same four keys back, so a serialized instance rebuilds with equal values. Wait
 * and timeout are stored as decimal seconds and only turned into milliseconds by their getters.
 */
package com.kochava.measurement.base.config.internal;

import android.annotation.SuppressLint;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.TimeUtil;

import org.jetbrains.annotations.Contract;

/**
 * @exclude
 */
@AnyThread
public final class ConfigResponseSamsungReferrer
    implements ConfigResponseSamsungReferrerApi
{
    /**
     * These fields are final and set only in the constructors, so an instance never changes after
     * it is built.
     */
    public final boolean enabled;
    public final int retries;
    public final double retryWait;
    public final double timeout;

    /**
     * Instantiate a new instance.
     */
    public ConfigResponseSamsungReferrer()
    {
        // Defaults are enabled, one retry, a 1 second wait and a 10 second timeout, and
        // buildWithJson applies the same values to any missing key.
        enabled = true;
        retries = 1;
        retryWait = 1;
        timeout = 10;
    }

    /**
     * Instantiate a new instance.
     */
    @SuppressWarnings("SameParameterValue")
    public ConfigResponseSamsungReferrer(final boolean enabled, final int retries, final double retryWait, final double timeout)
    {
        this.enabled = enabled;
        this.retries = retries;
        this.retryWait = retryWait;
        this.timeout = timeout;
    }

    @SuppressWarnings("unused")
    @AnyThread
    @SuppressLint("CheckResult")
    @Contract(pure = true, value = " -> new")
    public static @NonNull ConfigResponseSamsungReferrerApi build()
    {
        return new ConfigResponseSamsungReferrer();
    }

    @AnyThread
    @SuppressLint("CheckResult")
    @Contract("_ -> new")
    public static @NonNull ConfigResponseSamsungReferrerApi buildWithJson(final @NonNull JsonObjectApi jsonObject)
    {
        final boolean enabled = jsonObject.getBoolean("enabled", true);
        final int retries = jsonObject.getInt("retries", 1);
        // The JSON key is retry_wait while the field is retryWait; toJson writes the same key, so
        // both places must change together for the value to survive a round trip.
        final double retryWait = jsonObject.getDouble("retry_wait", 1.0);
        final double timeout = jsonObject.getDouble("timeout", 10.0);
        return new ConfigResponseSamsungReferrer(enabled, retries, retryWait, timeout);
    }

    @Override
    @AnyThread
    @Contract(pure = true)
    public int getRetries()
    {
        return retries;
    }

    @Override
    @AnyThread
    @Contract(pure = true)
    public long getRetryWaitMillis()
    {
        // The milliseconds are derived from the stored seconds on every call and are not cached,
        // because toJson serializes the seconds field.
        return TimeUtil.secondsDecimalToMillis(retryWait);
    }

    @Override
    @AnyThread
    @Contract(pure = true)
    public long getTimeoutMillis()
    {
        return TimeUtil.secondsDecimalToMillis(timeout);
    }

    @Override
    @AnyThread
    @Contract(pure = true)
    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    @AnyThread
    public @NonNull JsonObjectApi toJson()
    {
        final JsonObjectApi jsonObject = JsonObject.build();
        jsonObject.setBoolean("enabled", enabled);
        jsonObject.setInt("retries", retries);
        jsonObject.setDouble("retry_wait", retryWait);
        jsonObject.setDouble("timeout", timeout);
        return jsonObject;
    }
}
