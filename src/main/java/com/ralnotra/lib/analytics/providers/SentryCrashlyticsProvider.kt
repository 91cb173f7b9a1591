package com.ralnotra.lib.analytics.providers

/**
 * Interface responsible for handling all Sentry Crashlytics functionalities.
 * This provider can be used to log exceptions, messages and custom keys to track
 * crashes on Sentry Console.
 */
interface SentryCrashlyticsProvider {

    /**
     * Initializes Sentry Crashlytics
     * Should be called before any crashes are experienced by users
     */
    fun initialize(sampleRate: Double = 1.0)

    /**
     * Logs an exception to Sentry Crashlytics
     *
     * @param exception the exception to be logged, cannot be null
     */
    fun recordException(exception: Throwable)

    /**
     * Logs a message to Sentry Crashlytics
     *
     * @param message the custom message to be logged
     */
    fun log(message: String)

    /**
     * Sets Sentry Crashlytics custom keys
     *
     * @param keys the key-value pairs to be set as custom keys
     */
    fun setCustomKeys(keys: Map<String, String>)

    /**
     * Closes Sentry Crashlytics
     */
    fun close()
}
