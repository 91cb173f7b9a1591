package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

/**
 * @exclude
 */
@AnyThread
public interface ConfigResponsePrivacyIntelligentConsentApi
{
    /**
     * Returns true if the Intelligent Consent API is enabled.
     * @return True if Intelligent Consent is enabled.
     */
    boolean isGdprEnabled();

    /**
     * Returns true if the GDPR definition applies to the current user.
     * @return True if the GDPR definition applies to the current user.
     */
    boolean isGdprApplies();

    /**
     * Return the object as a JsonObjectApi.
     * @return The object as a JsonObjectApi.
     */
    @AnyThread
    @NonNull JsonObjectApi toJson();
}
