/*
 * Converts a purpose status to a toggle value, with null when consent was never collected.
 */
package com.ralnotra.presentation.c3consent

import com.ralnotra.lib.c3consent.models.PurposeStatus

internal fun PurposeStatus.toConsentBoolean(): Boolean? =
    when (this) {
        PurposeStatus.GIVEN -> true
        PurposeStatus.NOT_GIVEN -> false
        PurposeStatus.HAS_NOT_BEEN_COLLECTED -> null
    }
