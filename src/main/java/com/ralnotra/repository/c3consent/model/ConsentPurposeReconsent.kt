package com.ralnotra.repository.c3consent.model

/**
 * Keeps the implicit purposes that require re-consent.
 */
fun List<ConsentPurpose>.filterRequiringImplicitReconsent(): List<ConsentPurpose> {
    // Both rules must hold: explicit purposes are never returned, even when they require
    // re-consent.
    return filter { purpose ->
        purpose.purposeType == ConsentPurpose.PurposeType.Implicit
                && purpose.requiresReconsent()
    }
}

/**
 * Checks whether this purpose requires re-consent:
 * - Purposes marked as require reconsent in the configuration
 * - Purposes that are new
 */
fun ConsentPurpose.requiresReconsent(): Boolean {
    // A null reconsent flag counts as false. A purpose with no consent date always requires
    // re-consent.
    return reconsent == true || lastConsentedDate == null
}
