/*
 * Exposes consent state; the two nullable flags can be null besides true or false, and the consent
 * values are keyed by string.
 */
package com.ralnotra.core.models

interface ConsentStateHolder {
    val userAcceptedLoyaltyConsent: Boolean

    val analyticsConsentAccepted: Boolean?
    val googleAdvertIdConsentAccepted: Boolean?
    val plexureConsentValues: Map<String, Boolean>

    fun isLoyaltyContentAllowed(): Boolean
}
