/*
 * Forwards each GA4 call to the Firebase analytics provider. Boolean values are turned into text
 * for events and user properties, and all other calls pass their arguments through unchanged.
 */
package com.ralnotra.repository.analytics.adapters

import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.lib.analytics.providers.FirebaseAnalyticsProvider

class Ga4AnalyticsAdapterImpl(private val firebaseAnalyticsProvider: FirebaseAnalyticsProvider) : Ga4AnalyticsAdapter {
    override fun initialize() {
        firebaseAnalyticsProvider.initialize()
    }

    /**
     * Only Boolean values change: true becomes "true" and false becomes "false", while numbers,
     * strings and null reach the provider as they are.
     */
    override fun logEvent(eventName: String, data: Map<String, Any?>) {
        firebaseAnalyticsProvider.logEvent(eventName, data.mapValues {
            if (it.value is Boolean) {
                if (it.value as Boolean) {
                    "true"
                } else {
                    "false"
                }
            } else {
                it.value
            }
        })
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        firebaseAnalyticsProvider.setAnalyticsEnabled(enabled)
    }

    override fun setConsent(consents: Map<FirebaseAnalyticsConsentType, ConsentStatus>) {
        firebaseAnalyticsProvider.setConsent(consents)
    }

    override fun setDefaultEventParameters(parameters: Map<String, Any>) {
        firebaseAnalyticsProvider.setDefaultEventParameters(parameters)
    }

    override fun setOnDeviceConversionMeasurement(emailAddress: String) {
        firebaseAnalyticsProvider.setOnDeviceConversionMeasurement(emailAddress)
    }

    /**
     * User properties always reach the provider as text or null. Null stays null, a Boolean
     * becomes "true" or "false", and any other value goes through toString, so 42 arrives as "42".
     */
    override fun setUserProperty(key: String, value: Any?) {
        firebaseAnalyticsProvider.setUserProperty(
            key, value?.let {
                if (it is Boolean) {
                    if (it) {
                        "true"
                    } else {
                        "false"
                    }
                } else {
                    it
                }
            }?.toString()
        )
    }
}
