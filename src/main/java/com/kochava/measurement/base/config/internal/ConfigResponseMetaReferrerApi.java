/*
 * Read-only access to the enabled flag, source names and app id of these settings, plus their JSON
 * form.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

@AnyThread
public interface ConfigResponseMetaReferrerApi
{
    @NonNull
    String getAppId();

    @NonNull
    String[] getSources();

    boolean isEnabled();

    @NonNull
    JsonObjectApi toJson();
}
