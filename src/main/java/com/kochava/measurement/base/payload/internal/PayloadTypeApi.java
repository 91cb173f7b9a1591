package com.kochava.measurement.base.payload.internal;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Describes a type of payload
 */
@AnyThread
public interface PayloadTypeApi
{
    /**
     * Gets the action used to describe the purpose of the payload.
     */
    @NonNull
    String getAction();

    /**
     * Gets the URL for this payload type. It is never null.
     */
    @NonNull
    Uri getDefaultUrl();

    /**
     * Gets the key used to describe the aggregate of datapoints.
     */
    @NonNull
    String getKey();
}
