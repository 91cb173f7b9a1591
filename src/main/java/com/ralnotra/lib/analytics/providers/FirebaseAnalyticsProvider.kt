package com.ralnotra.lib.analytics.providers

import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType

/**
 * Interface responsible for handling all Firebase analytics functionalities.
 * This provider handles initialization, sending analytics events to Firebase,
 * consent, user properties and default event parameters.
 */
interface FirebaseAnalyticsProvider {

    /**
     * Initializes Firebase Analytics
     * Should be called before any analytics events are tracked
     */
    fun initialize()

    /**
     * Logs a Firebase Analytics event using a key and its data.
     *
     * @param key The key of the event to be logged.
     * @param data The event parameters.
     */
    fun logEvent(
        key: String,
        data: Map<String, Any?>
    )

    /**
     * Sets the consent state.
     *
     * @param consents A map of the state of the consent signals and the tracker.
     */
    fun setConsent(consents: Map<FirebaseAnalyticsConsentType, ConsentStatus>)

    /**
     * Determines whether analytics collection is enabled for the app.
     *
     * @param enabled true to enable analytics collection, false otherwise.
     */
    fun setAnalyticsEnabled(enabled: Boolean)

    /**
     * Provide your own device context attributes as key-value pairs.
     * These will be added to all Google Analytics events.
     */
    fun setDefaultEventParameters(parameters: Map<String, Any?>)
    /**
     * Sets a user property value.
     *
     * @param key Property key
     * @param value Property value
     */
    fun setUserProperty(key: String, value: String?)

    /**
     * Enables On Device Conversion Measurement with the given email address.
     */
    fun setOnDeviceConversionMeasurement(emailAddress: String)
}
