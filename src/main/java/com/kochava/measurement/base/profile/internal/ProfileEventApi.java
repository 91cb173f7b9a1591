package com.kochava.measurement.base.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

/**
 * Default parameters added to gathered event data points.
 */
@AnyThread
public interface ProfileEventApi
        extends ProfileSubApi
{
    /**
     * @return json object of default parameters added to gathered event data points
     */
    @NonNull
    JsonObjectApi getDefaultParameters();

    /**
     * @param defaultParameters json object of default parameters added to gathered event data points
     */
    void setDefaultParameters(@NonNull final JsonObjectApi defaultParameters);
}
