/*
 * Declares the one collection operation shared by data point collectors; the WorkerThread
 * annotation marks it for calls off the main thread, even though the interface as a whole is
 * AnyThread.
 */
package com.kochava.measurement.base.datapoint.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.measurement.base.payload.internal.PayloadMetadataApi;

import java.util.List;

/**
 * <P>Internal only, do not use.</P>
 */
@AnyThread
public interface DataPointCollectionApi
{
    /**
     * Returns void, so results leave only through side effects; every argument is marked non-null,
     * so callers pass empty lists rather than null.
     */
    @WorkerThread
    void retrieveDataPoints(
            @NonNull final Context context,
            @NonNull final PayloadMetadataApi metadata,
            final boolean doStandard,
            final boolean doInternal,
            @NonNull final List<String> standardKeys,
            @NonNull final List<String> internalKeys,
            @NonNull final List<String> backFillKeys,
            @NonNull final List<String> overwriteKeys,
            @NonNull final JsonObjectApi existingParams,
            @NonNull final JsonObjectApi existingInternalParams);
}
