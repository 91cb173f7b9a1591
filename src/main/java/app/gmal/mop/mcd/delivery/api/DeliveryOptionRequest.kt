/*
 * Serializable delivery-option request body: a customer location (GPS coordinates, optional
 * address elements, location ids) plus an optional scheduled time string.
 */
package app.gmal.mop.mcd.delivery.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryOptionRequest(
    val customerLocation: CustomerLocation,
    val scheduledTime: String?,
) {
    /**
     * Address elements may be null.
     */
    @Serializable
    data class CustomerLocation(
        val gpsCoordinates: GpsCoordinates,
        val addressElements: List<AddressElement>?,
        val location: Location,
    ) {
        /**
         * The longitude field is written and read under the JSON key "long" via SerialName.
         */
        @Serializable
        data class GpsCoordinates(
            val lat: Double,
            @SerialName("long") val long: Double,
        )

        @Serializable
        data class AddressElement(
            val elementType: String,
            val elementValue: String,
        )

        @Serializable
        data class Location(
            val locationId: String,
            val locationProviderId: String,
        )
    }
}
