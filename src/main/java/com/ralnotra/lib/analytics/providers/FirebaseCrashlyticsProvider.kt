package com.ralnotra.lib.analytics.providers

/**
 * Interface responsible for handling all Firebase Crashlytics functionalities.
 * This provider can be used to log exceptions, messages and custom keys to track
 * crashes on Firebase Console.
 */
interface FirebaseCrashlyticsProvider {

    /**
     * Initializes Firebase Crashlytics
     * Should be called before any crashes are experienced by users
     */
    fun initialize()

    /**
     * Logs an exception to Firebase Crashlytics
     *
     * @param exception the exception to be logged, cannot be null
     */
    fun recordException(exception: Throwable)

    /**
     * Logs a platform exception to Firebase Crashlytics
     */
    fun recordPlatformException(exception: Throwable)

    /**
     * Logs a message to Firebase Crashlytics
     *
     * @param message the custom message to be logged
     */
    fun log(message: String)

    /**
     * Sets Firebase Crashlytics custom keys
     *
     * @param keys the key-value pairs to be set as custom keys
     */
    fun setCustomKeys(keys: Map<String, String>)

}
