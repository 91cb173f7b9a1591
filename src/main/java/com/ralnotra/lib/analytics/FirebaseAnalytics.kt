/*
 * Declares the Firebase analytics facade: event logging with a parameter builder, user properties,
 * default event parameters, an enable switch, consent and on-device conversion measurement.
 */
package com.ralnotra.lib.analytics

import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType

interface FirebaseAnalytics {
    fun initialize()

    /**
     * Logs an event with no parameters by passing an empty builder to the two-argument overload.
     */
    fun logEvent(key: String) = logEvent(key) {}
    fun logEvent(key: String, builder: AnalyticsEventData.() -> Unit)

    fun setUserProperty(key: String, value: String?)
    fun setUserProperty(key: String, value: Boolean)

    fun setDefaultEventParameters(parameters: Map<String, Any?>)

    fun setAnalyticsEnabled(enabled: Boolean)

    fun setConsent(consents: Map<FirebaseAnalyticsConsentType, ConsentStatus>)

    fun setOnDeviceConversionMeasurement(emailAddress: String)
}
