/*
 * Lookup and update of stored per-host payload records, where getPayloadHost is declared never to
 * return null.
 */
package com.kochava.measurement.base.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.measurement.base.payload.internal.PayloadHostApi;

@AnyThread
public interface ProfileNetworkingApi
        extends ProfileSubApi
{
    @NonNull
    PayloadHostApi getPayloadHost(@NonNull String host);

    /**
     * Records the given host entry, keyed by its host string.
     */
    void setPayloadHost(@NonNull PayloadHostApi payloadHost);
}
