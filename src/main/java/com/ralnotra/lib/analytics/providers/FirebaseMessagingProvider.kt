package com.ralnotra.lib.analytics.providers

/**
 * Interface responsible for handling all Firebase messaging functionalities.
 * This provider can be used to get the push tokens to send push
 * notifications to.
 */
interface FirebaseMessagingProvider {

    /**
     * Initializes the Firebase messaging
     * Should be called before any push tokens are
     * retrieved
     */
    fun initialize()

    /**
     * Gets the invariant push token registered on FCM
     *
     * @return the push token if existing, null otherwise.
     */
    suspend fun getPushToken(): String?

    /**
     * Gets the APNS token
     *
     * @return the push token if existing, null otherwise.
     */
    suspend fun getApnsToken(): String?

    /**
     * Gets the latest push to start a live activity token
     * generated from Firebase Messaging
     *
     * @return the push-to-start live activity token if it exists, null otherwise.
     */
    suspend fun getPushToStartLiveActivityToken(): String?

}
