/*
 * Does reverse-geocoding and address search against two backends. The Google calls send the
 * remote-config API key and keep the first result whose address components cover every type in the
 * required-types config. The GIS calls first get a bearer token through a client-credentials
 * grant. That token is cached in shared storage with an expiry computed from the injected Clock,
 * and reused until close to that expiry.
 */
package com.ralnotra.repository.geolocation

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.geolocation.DeliverySearchAddressData
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.repository.geolocation.datasource.GeolocationDataSource
import com.ralnotra.repository.geolocation.datasource.GeolocationRemoteConfigDatasource
import com.ralnotra.repository.geolocation.datasource.GeolocationSharedStorageDataSource
import com.ralnotra.repository.geolocation.datasource.models.gis.GisToken
import com.ralnotra.repository.geolocation.datasource.models.gis.GisTokenRequest
import com.ralnotra.repository.geolocation.datasource.models.google.GeolocationResponse
import com.ralnotra.repository.geolocation.datasource.models.google.GeolocationResult
import com.ralnotra.repository.geolocation.datasource.models.google.LatLng
import com.ralnotra.repository.geolocation.utils.fromGis
import com.ralnotra.repository.geolocation.utils.fromGoogle
import com.ralnotra.repository.geolocation.utils.toDeliverySearchAddressData
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

internal class GeolocationRepositoryImpl(
    private val networkDataSource: GeolocationDataSource,
    private val remoteConfigDatasource: GeolocationRemoteConfigDatasource,
    private val sharedStorageDataSource: GeolocationSharedStorageDataSource,
    private val clock: Clock
) : GeolocationRepository {

    /**
     * Gives null when the response, its results, or any match is missing. Results are checked in
     * list order and the first match wins. For example, with required types [street_number,
     * route], components typed [[street_number], [route, political]] flatten to include both, so
     * that result is chosen. An empty required list matches the first result.
     */
    private fun GeolocationResponse?.toGeocodeResults(): GeocodeResults? {

        return this?.results?.let {
            val results = it.find { result ->
                val allTypes = result.addressComponents.flatMap { components ->
                    components.types
                }

                // The required types are read from remote config again for each candidate result.
                allTypes.containsAll(remoteConfigDatasource.geolocationRequiredTypes)
            }

            // A null from either mapping step makes the whole lookup null.
            results?.let { found -> GeolocationResult.from(found) }?.let { result -> GeocodeResults.fromGoogle(result) }
        }
    }

    // Reuses the stored token until one minute before it expires, otherwise requests and stores a new one
    private suspend fun fetchGisToken(): GisToken? {
        return sharedStorageDataSource.gisToken?.let {
            // This return exits fetchGisToken directly. Example: with expiresAt 12:10:00 and now
            // 12:09:30, the check 12:09:30 < 12:09:00 is false, so a new token is fetched; at
            // 12:08:00 the stored token is reused.
            if (clock.now() < it.expiresAt - 1.minutes) return it
            else null
        } ?: remoteConfigDatasource.gisCredentials?.let {
            // A null response saves nothing and gives null. Otherwise expiresAt is receipt time
            // plus expiresIn, so expiresIn 3600 means one hour from now.
            networkDataSource.getAccessToken(
                GisTokenRequest(
                    clientId = it.clientId,
                    clientSecret = it.clientSecret,
                    grantType = "client_credentials",
                    scope = "openid"
                )
            )?.let { response ->
                GisToken(
                    accessToken = response.accessToken,
                    tokenType = response.tokenType,
                    expiresAt = (clock.now() + response.expiresIn.seconds)
                )
            }?.also { sharedStorageDataSource.saveGisToken(it) }
        }
    }

    @Throws(KmmException::class)
    override suspend fun fetchReverseGeocodingWithLocation(latLngString: String): GeocodeResults? {
        // The API key is passed on unchanged, and the response goes through the required-types
        // filter above.
        return networkDataSource.reverseGeocodingWithLatLng(
            remoteConfigDatasource.googleGeolocationKey,
            latLngString
        ).let { it.toGeocodeResults() }
    }

    @Throws(KmmException::class)
    override suspend fun fetchReverseGeocodingWithPlaceId(placeId: String): GeocodeResults? {
        // Uses the same key and filter as the lat/lng lookup.
        return networkDataSource.reverseGeocodingWithPlaceId(
            remoteConfigDatasource.googleGeolocationKey,
            placeId
        ).let { it.toGeocodeResults() }
    }

    @Throws(KmmException::class)
    override suspend fun gisReverseGeocoding(latLng: LatLng): GeocodeResults? {
        // With no token this gives null without calling GIS. The inner return exits the function
        // with the mapped result or null.
        return fetchGisToken()?.let { token ->
            return networkDataSource.reverseGeocode(latLng, token.accessToken)?.let { GeocodeResults.fromGis(it, latLng) }
        }
    }

    @Throws(KmmException::class)
    override suspend fun gisSearchAddressList(query: String): List<DeliverySearchAddressData>? {
        // A missing token or a null search response gives an empty list, not null, unlike
        // gisReverseGeocoding.
        val response = fetchGisToken()?.let { token ->
            networkDataSource.searchAddress(query, token.accessToken)
        } ?: return emptyList()

        // Converts the raw search response into the list of address entries the callers receive.
        return DeliverySearchAddressData.toDeliverySearchAddressData(response)
    }
}
