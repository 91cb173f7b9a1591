/*
 * Holds the session settings from a config response: an enabled flag plus a minimum and a window,
 * both stored as decimal seconds. buildWithJson reads the enabled, minimum and window keys and
 * uses the constructor defaults for any that are absent, and toJson writes those keys back
 * unchanged, so the two round-trip. The getters convert the seconds to milliseconds through
 * TimeUtil on each call.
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
public final class ConfigResponseSessions
    implements ConfigResponseSessionsApi
{
    public final boolean enabled;
    public final double minimum;
    public final double window;

    /**
     * Instantiate a new instance.
     */
    public ConfigResponseSessions()
    {
        // Defaults are enabled, a 30 second minimum and a 600 second window, and buildWithJson
        // uses the same values for missing keys.
        enabled = true;
        minimum = 30;
        window = 600;
    }

    /**
     * Instantiate a new instance.
     */
    @SuppressWarnings("SameParameterValue")
    public ConfigResponseSessions(final boolean enabled, final double minimum, final double window)
    {
        this.enabled = enabled;
        this.minimum = minimum;
        this.window = window;
    }

    @AnyThread
    @SuppressLint("CheckResult")
    @Contract(pure = true, value = " -> new")
    public static @NonNull ConfigResponseSessionsApi build()
    {
        return new ConfigResponseSessions();
    }

    @AnyThread
    @SuppressLint("CheckResult")
    @Contract("_ -> new")
    public static @NonNull ConfigResponseSessionsApi buildWithJson(final @NonNull JsonObjectApi jsonObject)
    {
        // An absent enabled key leaves sessions on, which matches the default constructor.
        final boolean enabled = jsonObject.getBoolean("enabled", true);
        final double minimum = jsonObject.getDouble("minimum", 30.0);
        final double window = jsonObject.getDouble("window", 600.0);
        return new ConfigResponseSessions(enabled, minimum, window);
    }

    @Override
    @AnyThread
    @Contract(pure = true)
    public long getMinimumMillis()
    {
        // The millisecond value is derived on each call from the seconds field, and toJson
        // serializes only the seconds.
        return TimeUtil.secondsDecimalToMillis(minimum);
    }

    @Override
    @AnyThread
    @Contract(pure = true)
    public long getWindowMillis()
    {
        return TimeUtil.secondsDecimalToMillis(window);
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
        jsonObject.setDouble("minimum", minimum);
        jsonObject.setDouble("window", window);
        return jsonObject;
    }
}
