package com.ralnotra.repository.places

/**
 * Configuration for the Places integration.
 */
interface PlacesRemoteConfig {
    /**
     * Places API key.
     */
    val apiKey: String?

    /**
     * Whether session tokens should be used for autocomplete predictions.
     */
    val isSessionTokenRequired: Boolean

    /**
     * List of country codes to filter autocomplete results.
     */
    val filterCountries: List<String>
}
