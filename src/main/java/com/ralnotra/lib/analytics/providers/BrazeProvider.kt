package com.ralnotra.lib.analytics.providers

/**
 * Interface for the Braze SDK.
 */
interface BrazeProvider {

    /**
     * Initializes Braze.
     * Should be called before any tracking operations.
     *
     * @param apiKey The unique Braze SDK API Key.
     * @param endpoint The regional endpoint.
     */
    fun initialize(apiKey: String, endpoint: String)

    /**
     * Updates the session identifier.
     *
     * @param userId The user identifier.
     */
    fun changeUser(userId: String)
}
