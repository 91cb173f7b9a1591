/*
 * Lists the three consent answers, each tied to the string key it is stored and read by.
 */
package com.kochava.measurement.base.privacy.consent.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

@AnyThread
public enum ConsentState
{
    NOT_ANSWERED("not_answered"),
    GRANTED("granted"),
    DECLINED("declined");


    @NonNull public final String key;

    @NonNull
    public static ConsentState fromKey(@NonNull final String key)
    {
        // A key such as "granted" returns GRANTED, while an unmatched key such as "Granted" falls
        // through to NOT_ANSWERED.
        for (final ConsentState scope : ConsentState.values()) {
            if (scope.key.equals(key)) {
                return scope;
            }
        }

        return ConsentState.NOT_ANSWERED;
    }

    private ConsentState(@NonNull final String key)
    {
        this.key = key;
    }
}
