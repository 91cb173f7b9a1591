/*
 * Read-only view of a data point's settings, implemented by DataPoint: its key, location,
 * back-fill, overwrite and merge flags, and a membership test against a payload type.
 */
package com.kochava.measurement.base.datapoint.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.measurement.base.payload.internal.PayloadType;

/**
 * <P>Internal only, do not use.</P>
 */
@AnyThread
public interface DataPointApi
{
    @NonNull
    String getKey();

    @NonNull
    DataPointLocation getLocation();

    boolean isAllowBackFill();

    boolean isAllowOverwrite();

    boolean isInPayload(@NonNull final PayloadType payloadType);

    boolean isMergedValue();
}
