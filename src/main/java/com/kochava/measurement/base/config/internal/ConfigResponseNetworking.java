/*
 * Immutable networking settings: a tracking wait and a per-request interval in decimal seconds, a
 * list of URL overrides, and a raw JSON array of retry delays in seconds. buildWithJson() reads
 * "tracking_wait", "seconds_per_request", "url_overrides" and "retry_waterfall" and converts the
 * overrides through ModuleDetailsUrl; toJson() converts them back and writes the other values
 * unchanged. Getters turn seconds into milliseconds. The retry array is parsed afresh on each call
 * to getRetryWaterfallMillisAsArray(), which is where unusable entries are dropped and the
 * built-in waterfall is applied.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.module.internal.ModuleDetailsUrl;
import com.kochava.core.module.internal.ModuleDetailsUrlApi;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.core.util.internal.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponseNetworking
        implements ConfigResponseNetworkingApi
{
    public final double trackingWaitSeconds;
    public final double secondsPerRequest;
    @NonNull
    public final List<ModuleDetailsUrlApi> urlOverrides;
    @NonNull
    public final JsonArrayApi retryWaterfallSeconds;

    /**
     * Default configuration.
     */
    public ConfigResponseNetworking()
    {
        this.trackingWaitSeconds = 10.0;
        this.secondsPerRequest = 0.0;
        this.urlOverrides = Collections.emptyList();
        // An empty array here means getRetryWaterfallMillisAsArray() falls back to its built-in
        // four delays.
        this.retryWaterfallSeconds = JsonArray.build();
    }

    public ConfigResponseNetworking(final double trackingWaitSeconds,
                                    final double secondsPerRequest,
                                    @NonNull final List<ModuleDetailsUrlApi> urlOverrides,
                                    @NonNull final JsonArrayApi retryWaterfallSeconds)
    {
        this.trackingWaitSeconds = trackingWaitSeconds;
        this.secondsPerRequest = secondsPerRequest;
        this.urlOverrides = urlOverrides;
        this.retryWaterfallSeconds = retryWaterfallSeconds;
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static ConfigResponseNetworkingApi build()
    {
        return new ConfigResponseNetworking();
    }

    @NonNull
    @Contract("_ -> new")
    public static ConfigResponseNetworkingApi buildWithJson(@NonNull final JsonObjectApi json)
    {
        return new ConfigResponseNetworking(
                json.getDouble("tracking_wait", 10.0),
                json.getDouble("seconds_per_request", 0.0),
                ModuleDetailsUrl.jsonArrayToList(json.getJsonArray("url_overrides", true)),
                json.getJsonArray("retry_waterfall", true)
        );
    }

    @Override
    @Contract(pure = true)
    public long getMillisPerRequest()
    {
        // Any negative interval maps to the sentinel -1 instead of being converted; for example
        // -0.5 returns -1, while 0.0 goes through TimeUtil.
        if (secondsPerRequest < 0.0)
        {
            return -1;
        }
        else
        {
            return TimeUtil.secondsDecimalToMillis(secondsPerRequest);
        }
    }

    @Override
    @NonNull
    public long[] getRetryWaterfallMillisAsArray()
    {
        final ArrayList<Double> retryWaterfallSecondsList = new ArrayList<>();
        for (int i = 0; i < retryWaterfallSeconds.length(); i++)
        {
            // Entries for which getDouble yields null are skipped, so one unusable entry does not
            // discard the rest of the waterfall.
            final Double waymark = retryWaterfallSeconds.getDouble(i, null);

            if (waymark != null)
            {
                retryWaterfallSecondsList.add(waymark);
            }
        }

        final double[] retryWaterfallSecondsArray;
        if (retryWaterfallSecondsList.isEmpty())
        {
            // Used only when no entry survived the filter; in milliseconds these delays are 7000,
            // 30000, 300000 and 1800000.
            retryWaterfallSecondsArray = new double[]{7.0, 30.0, 5 * 60.0, 30 * 60.0};
        }
        else
        {
            retryWaterfallSecondsArray = ObjectUtil.doubleListToArray(retryWaterfallSecondsList);
        }

        final long[] retryWaterfallMillis = new long[retryWaterfallSecondsArray.length];

        for (int i = 0; i < retryWaterfallMillis.length; i++)
        {
            // Rounds to the nearest millisecond rather than truncating; for example, stored
            // entries 2.5 and 10 give {2500, 10000}, and 0.25 gives 250.
            retryWaterfallMillis[i] = Math.round(1000 * retryWaterfallSecondsArray[i]);
        }
        return retryWaterfallMillis;
    }

    @Override
    @NonNull
    public JsonArrayApi getRetryWaterfallSeconds()
    {
        return retryWaterfallSeconds;
    }

    @Override
    @Contract(pure = true)
    public long getTrackingWaitMillis()
    {
        return TimeUtil.secondsDecimalToMillis(trackingWaitSeconds);
    }

    @Override
    @NonNull
    @Contract(pure = true)
    public List<ModuleDetailsUrlApi> getUrlOverrides()
    {
        return urlOverrides;
    }

    @Override
    @NonNull
    public JsonObjectApi toJson()
    {
        final JsonObjectApi json = JsonObject.build();
        json.setDouble("tracking_wait", trackingWaitSeconds);
        json.setDouble("seconds_per_request", secondsPerRequest);
        json.setJsonArray("url_overrides", ModuleDetailsUrl.listToJsonArray(urlOverrides));
        // Writes the raw array, not the filtered or defaulted one, so the built-in waterfall is
        // never persisted.
        json.setJsonArray("retry_waterfall", retryWaterfallSeconds);
        return json;
    }
}
