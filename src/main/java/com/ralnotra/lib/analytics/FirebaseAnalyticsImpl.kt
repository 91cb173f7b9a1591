/*
 * Adapts the facade to the Firebase provider, mostly forwarding calls unchanged. An event is built
 * by running the caller's builder on a fresh AnalyticsEventData and then sending its parameters to
 * the provider. Boolean event parameters and Boolean user properties are both turned into the
 * strings "true" or "false" before they reach the provider.
 */
package com.ralnotra.lib.analytics

import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.lib.analytics.providers.FirebaseAnalyticsProvider

internal class FirebaseAnalyticsImpl(
    private val firebaseAnalytics: FirebaseAnalyticsProvider
) : FirebaseAnalytics {

    override fun initialize() = firebaseAnalytics.initialize()

    override fun logEvent(key: String, builder: AnalyticsEventData.() -> Unit) {
        // A new data object is made on each call, so parameters from one event never carry into
        // the next.
        val data = AnalyticsEventData()
        builder.invoke(data)
        // Boolean parameters are sent as their string form
        firebaseAnalytics.logEvent(key, data.parameters.mapValues { (_, value) ->
            when (value) {
                is Boolean -> if (value) {
                    "true"
                } else {
                    "false"
                }
                else -> value
            }
        })
    }

    override fun setUserProperty(key: String, value: String?) =
        firebaseAnalytics.setUserProperty(key, value)

    override fun setUserProperty(key: String, value: Boolean) =
        firebaseAnalytics.setUserProperty(key, if (value) "true" else "false")

    override fun setDefaultEventParameters(parameters: Map<String, Any?>) {
        firebaseAnalytics.setDefaultEventParameters(parameters)
    }

    override fun setAnalyticsEnabled(enabled: Boolean) =
            firebaseAnalytics.setAnalyticsEnabled(enabled)

    override fun setConsent(consents: Map<FirebaseAnalyticsConsentType, ConsentStatus>) {
        firebaseAnalytics.setConsent(consents)
    }

    override fun setOnDeviceConversionMeasurement(emailAddress: String) {
        firebaseAnalytics.setOnDeviceConversionMeasurement(emailAddress)
    }
}
