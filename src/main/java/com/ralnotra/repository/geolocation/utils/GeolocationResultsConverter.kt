/*
 * Maps geolocation responses from Google and from a GIS service into the core GeocodeResults and
 * DeliverySearchAddressData models. Google results are copied field by field, and the component
 * and coordinate mappers at the bottom do the per-item work. GIS responses carry no component
 * types or place ids, so the converters build them: a reverse-geocode result becomes four fixed
 * components, and every converted GIS address gets a fresh random place id. No state is shared
 * between calls.
 */
package com.ralnotra.repository.geolocation.utils

import com.ralnotra.core.geolocation.DeliverySearchAddressData
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.repository.geolocation.datasource.models.gis.GisAddressSearchResponse
import com.ralnotra.repository.geolocation.datasource.models.gis.GisReverseGeocodeResponse
import com.ralnotra.repository.geolocation.datasource.models.google.GeolocationResult
import com.ralnotra.repository.geolocation.datasource.models.google.LatLng
import kotlin.uuid.Uuid

fun GeocodeResults.Companion.fromGoogle(
    geolocationResult: GeolocationResult
): GeocodeResults {
    // A missing geometry or location leaves location null rather than failing.
    return GeocodeResults(
        addressComponents = geolocationResult.addressComponents.map { component ->
            component.toGeocodeAddressComponents()
        },
        formattedAddress = geolocationResult.formattedAddress,
        location = geolocationResult.geometry?.location?.toGeocodeLatLng(),
        placeId = geolocationResult.placeId
    )
}

fun GeocodeResults.Companion.fromGis(
    reverseGeocodeResponse: GisReverseGeocodeResponse,
    latLng: LatLng
): GeocodeResults {
    // Only the first address is used; on an empty list every field taken from the address becomes
    // null, while the country component, location and place id are still filled.
    val address = reverseGeocodeResponse.addressList.firstOrNull()

    // Location comes from the caller's coordinates, not the response, and the place id is random,
    // so two lookups of the same point yield different ids.
    return GeocodeResults(
        address?.fullAddressRoadName,
        address?.fullAddressLandLotNumber,
        addressComponents = listOf(
            GeocodeResults.GeocodeAddressComponents(
                longName = address?.fullAddressRoadName,
                shortName = address?.fullAddressRoadName,
                types = listOf("streetname")
            ),
            GeocodeResults.GeocodeAddressComponents(
                longName = address?.fullAddressLandLotNumber,
                shortName = address?.fullAddressLandLotNumber,
                types = listOf("suburb")
            ),
            GeocodeResults.GeocodeAddressComponents(
                longName = address?.city,
                shortName = address?.city,
                types = listOf("city")
            ),
            GeocodeResults.GeocodeAddressComponents(
                longName = "KR",
                shortName = "KR",
                types = listOf("country")
            )
        ),
        location = GeocodeResults.LatLng(latLng.lat, latLng.lng),
        placeId = Uuid.random().toString()
    )
}

/**
 * Produces one entry per address in response order, and an empty list gives an empty result.
 */
fun DeliverySearchAddressData.Companion.toDeliverySearchAddressData(
    searchResponse: GisAddressSearchResponse
): List<DeliverySearchAddressData> =
    searchResponse.addressList.map { gisAddress ->
        DeliverySearchAddressData(
            placeId = Uuid.random().toString(),
            addressName = gisAddress.fullAddressRoadName,
            addressDescription = gisAddress.fullAddressLandLotNumber,
            city = gisAddress.city,
            location = gisAddress.location?.let {
                // The GIS coordinate field long maps to lng, and an address without a location
                // gets null.
                DeliverySearchAddressData.LatLng(
                    lat = it.lat,
                    lng = it.long
                )
            }
        )
    }

fun GeolocationResult.AddressComponents.toGeocodeAddressComponents() = GeocodeResults.GeocodeAddressComponents(
    longName = longName,
    shortName = shortName,
    types = types
)


fun LatLng.toGeocodeLatLng() = GeocodeResults.LatLng(
    lat = lat,
    lng = lng
)
