/*
 * Immutable settings block of four values: an enabled flag, a retry count, and a retry wait and a
 * timeout kept as decimal seconds. Instances come from build(), which uses the defaults, or from
 * buildWithJson(), which reads keys and passes those same defaults as fallbacks. The getters hand
 * out the two durations in milliseconds through TimeUtil, and toJson() writes the raw seconds back
 * under the same keys, so its output is in the form buildWithJson() reads.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.TimeUtil;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponseGoogleReferrer
        implements ConfigResponseGoogleReferrerApi
{
    public final boolean enabled;
    public final int retries;
    /**
     * Stored in seconds as received; only the getters convert it to milliseconds, and they do so
     * on every call.
     */
    public final double retryWaitSeconds;
    public final double timeoutSeconds;

    /**
     * Default configuration.
     */
    public ConfigResponseGoogleReferrer()
    {
        this.enabled = true;
        this.retries = 1;
        this.retryWaitSeconds = 1.0;
        this.timeoutSeconds = 10.0;
    }

    public ConfigResponseGoogleReferrer(final boolean enabled,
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
    public static ConfigResponseGoogleReferrerApi build()
    {
        return new ConfigResponseGoogleReferrer();
    }

    @NonNull
    @Contract("_ -> new")
    public static ConfigResponseGoogleReferrerApi buildWithJson(@NonNull final JsonObjectApi json)
    {
        // Each fallback matches the no-argument constructor, so a key the getter cannot supply
        // gives the same value as the default configuration.
        return new ConfigResponseGoogleReferrer(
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
        // The seconds value is written, not the milliseconds from getRetryWaitMillis(), which
        // keeps the "retry_wait" key in the unit buildWithJson() reads.
        json.setDouble("retry_wait", retryWaitSeconds);
        json.setDouble("timeout", timeoutSeconds);
        return json;
    }
}
