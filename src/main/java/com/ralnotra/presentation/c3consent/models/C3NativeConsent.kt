package com.ralnotra.presentation.c3consent.models

/**
 * Represents the native consents C3 Consent handles, each with its remote config name.
 */
@Suppress("EnumEntryName")
enum class C3NativeConsent(val remoteConfigName: String) {
    /**
     * Each remoteConfigName matches its entry name; keep the string when renaming an entry.
     */
    AGE_GATE("AGE_GATE"),
    PUSH_NOTIFICATION("PUSH_NOTIFICATION"),
    TERMS_AND_CONDITION("TERMS_AND_CONDITION"),
    PROFILING("PROFILING"),
    LOCATION("LOCATION"),
    LOYALTY("LOYALTY");
}
