/*
 * Models a kotlinx serializable delivery-option request: a customer location made of GPS
 * coordinates, optional address elements and a location id pair, plus an optional scheduled time
 * string.
 */
package app.gmal.mop.mcd.delivery.internalmodels

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryOptionRequest(
    val customerLocation: CustomerLocation,
    val scheduledTime: String?
) {
    @Serializable
    data class CustomerLocation(
        val gpsCoordinates: GpsCoordinates,
        val addressElements: List<AddressElement>?,
        val location: Location
    ) {
        @Serializable
        data class GpsCoordinates(
            val lat: Double,
            val long: Double,
        )

        @Serializable
        data class AddressElement(
            val elementType: String,
            val elementValue: String
        )

        @Serializable
        data class Location(
            val locationId: String,
            val locationProviderId: String
        )
    }
}
