/*
 * Holds the fixed description of one data point: its key, whether it sits in the data or envelope
 * section, three behaviour flags and the payload types that carry it. The two static factories fix
 * the location and pass everything else to the constructor, which copies the payload types into a
 * list that isInPayload later searches. The other methods return the stored fields through the
 * DataPointApi interface.
 */
package com.kochava.measurement.base.datapoint.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.measurement.base.payload.internal.PayloadType;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.Contract;

/**
 * <P>Internal only, do not use.</P>
 */
@AnyThread
public final class DataPoint
        implements DataPointApi
{
    @NonNull
    public final String          key;
    @NonNull
    public final DataPointLocation  location;
    public final  boolean           allowBackFill;
    public final  boolean           allowOverwrite;
    public final  boolean           mergedValue;
    /**
     * Order and duplicates from the constructor arguments are kept as given, and within this class
     * only membership is ever queried, through isInPayload.
     */
    @NonNull
    public final  ArrayList<PayloadType> payloadTypes;

    public DataPoint(
            @NonNull final String key,
            @NonNull final DataPointLocation location,
            final boolean allowBackFill,
            final boolean allowOverwrite,
            final boolean mergedValue,
            @NonNull final PayloadType... payloadTypes)
    {
        this.key = key;
        this.location = location;
        this.allowBackFill = allowBackFill;
        this.allowOverwrite = allowOverwrite;
        this.mergedValue = mergedValue;
        // Arrays.asList gives a fixed-size view backed by the varargs array, so wrapping it in a
        // new ArrayList detaches the list from the caller's array; passing no payload types yields
        // an empty list.
        this.payloadTypes = new ArrayList<>(Arrays.asList(payloadTypes));
    }

    @NonNull
    @Contract(pure = true, value = "_, _, _, _, _ -> new")
    public static DataPointApi buildData(@NonNull final String key, final boolean allowBackFill, final boolean allowOverwrite, final boolean mergedValue, @NonNull final PayloadType... payloadTypes)
    {
        // Same as buildEnvelope except the location is fixed to Data; the return type is the
        // interface, so callers see only the accessors, not the public fields.
        return new DataPoint(key, DataPointLocation.Data, allowBackFill, allowOverwrite, mergedValue, payloadTypes);
    }

    @NonNull
    @Contract(pure = true, value = "_, _, _, _, _ -> new")
    public static DataPointApi buildEnvelope(@NonNull final String key, final boolean allowBackFill, final boolean allowOverwrite, final boolean mergedValue, @NonNull final PayloadType... payloadTypes)
    {
        return new DataPoint(key, DataPointLocation.Envelope, allowBackFill, allowOverwrite, mergedValue, payloadTypes);
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public String getKey()
    {
        return key;
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public DataPointLocation getLocation()
    {
        return location;
    }

    @Override
    @Contract(pure = true)
    public boolean isAllowBackFill()
    {
        return allowBackFill;
    }

    @Override
    @Contract(pure = true)
    public boolean isAllowOverwrite()
    {
        return allowOverwrite;
    }

    @Override
    @Contract(pure = true)
    public boolean isInPayload(@NonNull final PayloadType payloadType)
    {
        // ArrayList.contains scans the list linearly using equals; a point built with no payload
        // types answers false for every type, and a type listed twice changes nothing.
        return payloadTypes.contains(payloadType);
    }

    @Override
    @Contract(pure = true)
    public boolean isMergedValue()
    {
        return mergedValue;
    }
}
