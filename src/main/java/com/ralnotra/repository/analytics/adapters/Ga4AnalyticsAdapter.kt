/*
 * Extends the common adapter contract with GA4 setup calls: initialization, turning collection on
 * or off, consent, default event parameters and on-device conversion measurement from an email
 * address.
 */
package com.ralnotra.repository.analytics.adapters

import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType

interface Ga4AnalyticsAdapter : AnalyticsAdapter {
    fun initialize()
    fun setAnalyticsEnabled(enabled: Boolean)
    fun setConsent(consents: Map<FirebaseAnalyticsConsentType, ConsentStatus>)
    fun setDefaultEventParameters(parameters: Map<String, Any>)
    fun setOnDeviceConversionMeasurement(emailAddress: String)
}
