/*
 * Converts a GeolocationResponse.Results into GeolocationResult, a matching set of nested data
 * classes whose properties default to null or an empty list. The outer from function calls the
 * nested from functions for address components and geometry, and it builds the plus code inline.
 * Each field is copied one to one, and no value is computed or filled in.
 */
package com.ralnotra.repository.geolocation.datasource.models.google

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an instance can be built with none of them set.
 */
data class GeolocationResult(
    val addressComponents: List<AddressComponents> = emptyList(),
    val formattedAddress: String? = null,
    val geometry: Geometry? = null,
    val placeId: String? = null,
    val plusCode: PlusCode? = null,
    val types: List<String> = emptyList(),
) {
    @Serializable
    data class AddressComponents(
        val longName: String? = null,
        val shortName: String? = null,
        val types: List<String> = emptyList(),
    ) {
        companion object {
            /**
             * Maps the list element by element, keeping its order and size, so an empty input
             * gives an empty list.
             */
            internal fun from(addressComponents: List<GeolocationResponse.AddressComponents>): List<AddressComponents> =
                addressComponents.map { address ->
                    AddressComponents(
                        longName = address.longName,
                        shortName = address.shortName,
                        types = address.types,
                    )
                }
        }
    }

    @Serializable
    data class Geometry(
        val location: LatLng? = null,
        val locationType: String? = null,
        val viewport: Viewport? = null,
    ) {

        companion object {
            internal fun from(geometry: GeolocationResponse.Geometry): Geometry {
                // A missing location stays null rather
                // than becoming a default coordinate.
                val location = geometry.location?.let {
                    LatLng(
                        lat = it.lat,
                        lng = it.lng
                    )
                }
                val locationType = geometry.locationType
                // Each viewport corner is converted on its own, so a viewport with only a
                // northeast corner keeps a null southwest.
                val viewport = geometry.viewport?.let {
                    Viewport(
                        northeast = it.northeast?.let { northeast ->
                            LatLng(
                                lat = northeast.lat,
                                lng = northeast.lng
                            )
                        },
                        southwest = it.southwest?.let { southwest ->
                            LatLng(
                                lat = southwest.lat,
                                lng = southwest.lng
                            )
                        }
                    )
                }
                return Geometry(location = location, locationType = locationType, viewport = viewport)
            }
        }

        @Serializable
        data class Viewport(
            val northeast: LatLng? = null,
            val southwest: LatLng? = null,
        )
    }

    @Serializable
    data class PlusCode(
        val compoundCode: String? = null,
        val globalCode: String? = null,
    )

    companion object {
        /**
         * A null geometry or plus code in the response stays null here, while address components
         * and types are passed through as lists.
         */
        internal fun from(geolocationResponse: GeolocationResponse.Results): GeolocationResult =
            GeolocationResult(
                addressComponents = GeolocationResult.AddressComponents.from(geolocationResponse.addressComponents),
                formattedAddress = geolocationResponse.formattedAddress,
                geometry = geolocationResponse.geometry?.let { Geometry.from(it) },
                plusCode = geolocationResponse.plusCode?.let { PlusCode(it.compoundCode, it.globalCode) },
                placeId = geolocationResponse.placeId,
                types = geolocationResponse.types,
            )
    }
}
