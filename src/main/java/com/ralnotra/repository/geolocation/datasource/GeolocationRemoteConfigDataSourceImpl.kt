/*
 * Exposes geolocation settings read from remote config on every property access, with nothing
 * cached. Each getter looks up a key defined in Keys. Absent values come back as null, except the
 * required-types list, which falls back to empty.
 */
package com.ralnotra.repository.geolocation.datasource

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.geolocation.datasource.models.gis.GisCredentials
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

internal class GeolocationRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig,
) : GeolocationRemoteConfigDatasource {

    override val googleGeolocationKey: String?
        get() = remoteConfig.getStringOrNull(Keys.GMS_GEOLOCATION_KEY)

    /**
     * The value is decoded as a JSON list of strings. When the lookup yields null, callers get an
     * empty list rather than null.
     */
    override val geolocationRequiredTypes: List<String>
        get() = remoteConfig.getJsonOrNull(Keys.GEOLOCATION_REQUIRED_TYPES) ?: emptyList()

    override val gisBaseUrl: String?
        get() = remoteConfig.getStringOrNull(Keys.GIS_BASE_URL)

    /**
     * Credentials are built only when both the secret and the client id are present, so a partial
     * pair is never returned. The secret is read first, so when it is missing the client id is not
     * looked up.
     */
    override val gisCredentials: GisCredentials?
        get() {
            val clientSecret = remoteConfig.getStringOrNull(Keys.GIS_SECRET) ?: return null
            val clientId = remoteConfig.getStringOrNull(Keys.GIS_CLIENT_ID) ?: return null
            return GisCredentials(clientId, clientSecret)
        }

    /**
     * These key strings must match the remote config entries, or every getter falls back to null
     * or empty.
     */
    object Keys {
        val GEOLOCATION_REQUIRED_TYPES = JsonKey<List<String>>(
            key = "delivery_requiredPlaceFields",
            serializer = ListSerializer(String.serializer())
        )

        const val GMS_GEOLOCATION_KEY = "delivery_addressProvider_androidKey"

        const val GIS_BASE_URL = "delivery_gis_baseurl"
        const val GIS_SECRET = "delivery_gis_secret"
        const val GIS_CLIENT_ID = "delivery_gis_clientid"
    }
}
