/*
 * Read-only networking settings: durations in milliseconds, a per-request interval in which -1
 * marks a negative configured value, URL overrides, and the retry waterfall both as raw seconds
 * and as a millisecond array.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.module.internal.ModuleDetailsUrlApi;

import java.util.List;

@AnyThread
public interface ConfigResponseNetworkingApi
{
    long getMillisPerRequest();

    @NonNull
    long[] getRetryWaterfallMillisAsArray();

    @NonNull
    JsonArrayApi getRetryWaterfallSeconds();

    long getTrackingWaitMillis();

    @NonNull
    List<ModuleDetailsUrlApi> getUrlOverrides();

    @NonNull
    JsonObjectApi toJson();
}
