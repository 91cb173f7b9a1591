/*
 * Holds the string qualifiers that bind and look up Koin definitions. They are grouped under Api
 * for the clients, base URLs and keys, and under StateHolder for the shared state.
 */
package com.ralnotra.lib.networking.koin

object KoinNames {
    /**
     * Koin compares these as exact strings, so two equal values would name the same definition.
     * Client names are plain, while base URLs and keys carry a KoinNames.Api prefix.
     */
    object Api {
        const val APPLE_API_CLIENT = "AppleApiClient"
        const val AUTHENTICATED_PLEXURE_API_CLIENT = "AuthenticatedPlexureApiClient"
        const val UNAUTHENTICATED_PLEXURE_API_CLIENT = "UnauthenticatedPlexureApiClient"
        const val DIF_BASE_URL = "KoinNames.Api.DifBaseUrl"
        const val UNAUTHENTICATED_DS_API_CLIENT = "UnauthenticatedDsApiClient"
        const val AUTHENTICATED_DS_API_CLIENT = "AuthenticatedDsApiClient"
        const val DS_BASE_URL = "KoinNames.Api.DsBaseUrl"
        const val GEOLOCATION_API_CLIENT = "geolocationApiClient"
        const val GIS_GEOLOCATION_API_CLIENT = "gisGeolocationApiClient"
        const val ME2_BASE_URL = "KoinNames.Api.Me2BaseUrl"
        const val ME_CONFIG_API_KEY = "KoinNames.Api.ConfigApiKey"
        const val ME_LOCATION_API_KEY = "KoinNames.Api.LocationApiKey"
        @Deprecated(message = "use ME_LOCATION_API_KEY")
        const val ME_LEGACY_LOCATION_API_KEY = "KoinNames.Api.LegacyLocationApiKey"
        const val ME_USER_API_KEY = "KoinNames.Api.UserApiKey"
        const val ME_RESTAURANT_API_KEY = "KoinNames.Api.RestaurantApiKey"
        const val ME1_BASE_URL = "KoinNames.Api.Me1BaseUrl"
        const val ME_API_CLIENT = "MeApiClient"
        const val C3_BASE_URL = "KoinNames.Api.C3BaseUrl"
        const val C3_API_CLIENT = "C3ApiClient"
        const val MOCK = "Mock"
    }

    /**
     * Qualifiers for shared state, kept apart from the Api names and prefixed with
     * KoinNames.StateHolder.
     */
    object StateHolder {
        const val MOP_SHARED_STATE_HOLDER = "KoinNames.StateHolder.SharedState"
        const val MOP_SHARED_STATE_STORE = "KoinNames.StateHolder.SharedStateStore"
    }
}
