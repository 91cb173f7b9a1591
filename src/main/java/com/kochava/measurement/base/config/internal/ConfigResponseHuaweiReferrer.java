/*
 * Immutable referrer settings holding whether the feature is on, how many retries to make, and the
 * wait and timeout as decimal seconds. The no-argument constructor and build() give the defaults
 * true, 1, 1.0 and 10.0. buildWithJson() reads "enabled", "retries", "retry_wait" and "timeout"
 * with those defaults as fallbacks, and toJson() writes the same four keys, so a serialized
 * instance is in the form buildWithJson() reads. Callers read the durations in milliseconds from
 * the getters.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.TimeUtil;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponseHuaweiReferrer
        implements ConfigResponseHuaweiReferrerApi
{
    public final boolean enabled;
    public final int retries;
    public final double retryWaitSeconds;
    /**
     * Kept in seconds; getTimeoutMillis() converts it through TimeUtil on each call rather than
     * caching a millisecond value.
     */
    public final double timeoutSeconds;

    /**
     * Default configuration.
     */
    public ConfigResponseHuaweiReferrer()
    {
        this.enabled = true;
        this.retries = 1;
        this.retryWaitSeconds = 1.0;
        this.timeoutSeconds = 10.0;
    }

    public ConfigResponseHuaweiReferrer(final boolean enabled,
                                        final int retries,
                                        final double retryWaitSeconds,
                                        final double timeoutSeconds)
    {
        this.enabled = enabled;
        this.retries = retries;
        this.retryWaitSeconds = retryWaitSeconds;
        this.timeoutSeconds = timeoutSeconds;
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static ConfigResponseHuaweiReferrerApi build()
    {
        return new ConfigResponseHuaweiReferrer();
    }

    @NonNull
    @Contract("_ -> new")
    public static ConfigResponseHuaweiReferrerApi buildWithJson(@NonNull final JsonObjectApi json)
    {
        // The fallback values repeat the no-argument constructor's, so missing settings behave as
        // the default configuration.
        return new ConfigResponseHuaweiReferrer(
                json.getBoolean("enabled", true),
                json.getInt("retries", 1),
                json.getDouble("retry_wait", 1.0),
                json.getDouble("timeout", 10.0)
        );
    }

    @Override
    @Contract(pure = true)
    public int getRetries() { return retries; }

    @Override
    @Contract(pure = true)
    public long getRetryWaitMillis() { return TimeUtil.secondsDecimalToMillis(retryWaitSeconds); }

    @Override
    @Contract(pure = true)
    public long getTimeoutMillis() { return TimeUtil.secondsDecimalToMillis(timeoutSeconds); }

    @Override
    @Contract(pure = true)
    public boolean isEnabled() { return enabled; }

    @Override
    @NonNull
    public JsonObjectApi toJson()
    {
        final JsonObjectApi json = JsonObject.build();
        json.setBoolean("enabled", enabled);
        json.setInt("retries", retries);
        json.setDouble("retry_wait", retryWaitSeconds);
        json.setDouble("timeout", timeoutSeconds);
        return json;
    }
}
