/*
 * Extends Ga4Analytics with setup calls: initialization, an enable switch, a consent status per
 * consent type, parameters applied by default to events, and on-device conversion measurement from
 * an email address.
 */
package com.ralnotra.repository.analytics.strategies

import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.repository.analytics.generated.Ga4Analytics

interface Ga4AnalyticsStrategy : Ga4Analytics {

    fun initialize()

    fun setAnalyticsEnabled(enabled: Boolean)

    fun setConsent(consents: Map<FirebaseAnalyticsConsentType, ConsentStatus>)

    fun setDefaultEventParameters(parameters: Map<String, Any>)

    fun setOnDeviceConversionMeasurement(emailAddress: String)

}
