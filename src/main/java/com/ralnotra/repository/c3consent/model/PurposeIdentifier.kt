/*
 * Enumerates consent purposes and turns upper-snake-case strings into them, falling back to
 * Unknown for anything unmatched, and exposes a flag that separates two purposes from the rest.
 */
package com.ralnotra.repository.c3consent.model

enum class PurposeIdentifier {
    AgeGate,
    Idfa,
    Location,
    LoyaltyEnrolment,
    MarketingEmail,
    MarketingEmailTracking,
    OrderingTermsAndConditions,
    PaidMedia,
    Profiling,
    PushNotification,
    TermsAndCondition,
    Unknown,
    ;

    /**
     * True only for Location and PushNotification; every other constant, Unknown included, gives
     * false.
     */
    val isManagedInDeviceSettings: Boolean
        get() = this == Location || this == PushNotification

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "location" or "Age_Gate" all yield
         * Unknown; no string maps to Unknown by name.
         */
        fun from(value: String?): PurposeIdentifier {
            return when (value) {
                "AGE_GATE" -> AgeGate
                "MARKETING_EMAIL" -> MarketingEmail
                "LOCATION" -> Location
                "TERMS_AND_CONDITION" -> TermsAndCondition
                "ORDERING_TERMS_AND_CONDITIONS" -> OrderingTermsAndConditions
                "MARKETING_EMAIL_TRACKING" -> MarketingEmailTracking
                "PUSH_NOTIFICATION" -> PushNotification
                "LOYALTY_ENROLMENT" -> LoyaltyEnrolment
                "IDFA" -> Idfa
                "PAID_MEDIA" -> PaidMedia
                "PROFILING" -> Profiling
                else -> Unknown
            }
        }
    }
}
