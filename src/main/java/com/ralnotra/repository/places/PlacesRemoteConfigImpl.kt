/*
 * Maps remote config string values onto the Places settings, reading them again on every property
 * access.
 */
package com.ralnotra.repository.places

import com.ralnotra.lib.remoteconfig.RemoteConfig

/**
 * Implementation of PlacesRemoteConfig that reads its values from [RemoteConfig].
 *
 * Uses the delivery addressProvider configuration keys.
 */
class PlacesRemoteConfigImpl(
    val remoteConfig: RemoteConfig,
) : PlacesRemoteConfig {

    override val apiKey: String?
        get() = remoteConfig.getStringOrNull(Keys.PLACES_API_KEY)

    /**
     * A missing result key defaults to the detail value, so session tokens are required unless the
     * key holds some other value.
     */
    override val isSessionTokenRequired: Boolean
        get() =
            (remoteConfig.getStringOrNull(Keys.DELIVERY_ADDRESS_PROVIDER_RESULT) ?: Keys.PLACES_DETAIL_RESULT) ==
                Keys.PLACES_DETAIL_RESULT

    /**
     * Yields at most one country: a null or blank value gives an empty list, and any other value
     * becomes a single-element list.
     */
    override val filterCountries: List<String>
        get() =
            (remoteConfig.getStringOrNull(Keys.PLACES_FILTER_COUNTRY))
                .let { if (it.isNullOrBlank()) null else listOf(it) }
                .orEmpty()

    data object Keys {
        const val PLACES_API_KEY = "delivery_addressProvider_androidKey"
        const val DELIVERY_ADDRESS_PROVIDER_RESULT = "delivery_addressProvider_result"
        const val PLACES_DETAIL_RESULT = "placesdetail"
        const val PLACES_FILTER_COUNTRY = "delivery_addressProvider_filterCountry"
    }
}
