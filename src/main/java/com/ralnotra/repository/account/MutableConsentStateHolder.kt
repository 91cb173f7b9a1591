/*
 * Write side of the consent state: setters for analytics, Google advert ID and Plexure consent
 * values, plus whether loyalty consent is required.
 */
package com.ralnotra.repository.account

import com.ralnotra.core.models.ConsentStateHolder

interface MutableConsentStateHolder : ConsentStateHolder {
    fun setAnalyticsConsentAccepted(accepted: Boolean?)
    fun setGoogleAdvertIdConsentAccepted(accepted: Boolean?)
    fun setPlexureConsentValues(consentValues: Map<String, Boolean>)
    fun clearPlexureConsentValues()
    fun setLoyaltyConsentRequired(required: Boolean)
}
