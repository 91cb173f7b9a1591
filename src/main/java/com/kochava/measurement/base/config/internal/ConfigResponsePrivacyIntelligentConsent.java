/*
 * Immutable pair of consent flags, gdprEnabled and gdprApplies, both false by default.
 * buildWithJson() reads "gdpr_enabled" and "gdpr_applies" with false as the fallback, and toJson()
 * writes the same two keys. ConfigResponsePrivacy nests this object under "intelligent_consent"
 * and builds it through these same methods.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponsePrivacyIntelligentConsent
        implements ConfigResponsePrivacyIntelligentConsentApi
{
    public final boolean gdprEnabled;
    /**
     * Held separately from gdprEnabled; nothing in this class links the two flags, so any
     * combination of values can be stored.
     */
    public final boolean gdprApplies;

    /**
     * Default configuration.
     */
    public ConfigResponsePrivacyIntelligentConsent()
    {
        this.gdprEnabled = false;
        this.gdprApplies = false;
    }

    public ConfigResponsePrivacyIntelligentConsent(final boolean gdprEnabled,
                                                   final boolean gdprApplies)
    {
        this.gdprEnabled = gdprEnabled;
        this.gdprApplies = gdprApplies;
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static ConfigResponsePrivacyIntelligentConsentApi build()
    {
        return new ConfigResponsePrivacyIntelligentConsent();
    }

    @NonNull
    @Contract("_ -> new")
    public static ConfigResponsePrivacyIntelligentConsentApi buildWithJson(@NonNull final JsonObjectApi json)
    {
        // The false fallbacks match the no-argument constructor, so keys the getter cannot supply
        // leave the block at its default values.
        return new ConfigResponsePrivacyIntelligentConsent(
                json.getBoolean("gdpr_enabled", false),
                json.getBoolean("gdpr_applies", false)
        );
    }

    @Override
    @Contract(pure = true)
    public boolean isGdprApplies() { return gdprApplies; }

    @Override
    @Contract(pure = true)
    public boolean isGdprEnabled() { return gdprEnabled; }

    @Override
    @NonNull
    public JsonObjectApi toJson()
    {
        final JsonObjectApi json = JsonObject.build();
        json.setBoolean("gdpr_enabled", gdprEnabled);
        json.setBoolean("gdpr_applies", gdprApplies);
        return json;
    }
}
