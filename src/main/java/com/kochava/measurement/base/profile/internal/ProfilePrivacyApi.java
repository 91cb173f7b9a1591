/*
 * Stored consent state and a millisecond time value, exposed as independent getters and setters on
 * top of the profile section load and shutdown lifecycle.
 */
package com.kochava.measurement.base.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.measurement.base.privacy.consent.internal.ConsentState;

@AnyThread
public interface ProfilePrivacyApi
        extends ProfileSubApi
{
    @NonNull
    ConsentState getConsentState();

    void setConsentState(@NonNull ConsentState state);

    void setConsentStateTimeMillis(long time);

    long getConsentStateTimeMillis();
}
