/*
 * Forwards events, the collection switch, consent, default parameters and user properties to the
 * Firebase Analytics singleton. App maps are converted to Bundles and app consent enums to
 * Firebase ones, and no state is kept here.
 */
package com.ralnotra.mobileapp.providers.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.lib.analytics.providers.FirebaseAnalyticsProvider
import com.ralnotra.mobileapp.util.extensions.toBundle
import com.ralnotra.mobileapp.util.extensions.toFirebaseConsentStatus
import com.ralnotra.mobileapp.util.extensions.toFirebaseConsentType

class FirebaseAnalyticsProviderImpl : FirebaseAnalyticsProvider {
    override fun initialize() {
    }

    override fun logEvent(key: String, data: Map<String, Any?>) {
        Firebase.analytics.logEvent(key, data.toBundle())
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        Firebase.analytics.setAnalyticsCollectionEnabled(
            enabled
        )
    }

    override fun setConsent(consents: Map<FirebaseAnalyticsConsentType, ConsentStatus>) {
        // If two entries map to the same Firebase consent type, the later entry wins.
        Firebase.analytics.setConsent(
            consents.entries.associate { (key, value) ->
                key.toFirebaseConsentType() to value.toFirebaseConsentStatus()
            }
        )
    }

    override fun setDefaultEventParameters(parameters: Map<String, Any?>) {
        // These parameters are attached to every later event logged through Firebase, alongside
        // each event's own data.
        Firebase.analytics.setDefaultEventParameters(parameters.toBundle())
    }

    override fun setOnDeviceConversionMeasurement(emailAddress: String) {
    }

    override fun setUserProperty(key: String, value: String?) {
        // Firebase treats a null value as clearing the property.
        Firebase.analytics.setUserProperty(key, value)
    }
}
