/*
 * Builds a DeliveryOptionRequest from an MCMAddress and an optional scheduled time. It formats the
 * address elements into normalized fields, drops name-like keys, and wraps the rest with the GPS
 * coordinates and location ids.
 */
package app.gmal.mop.mcd.delivery.utils

import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionRequest
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionRequest.CustomerLocation

class CreateDeliveryOptionRequest(
    val address: MCMAddress,
    val scheduledTime: String? = null,
    private val streetNameFormattedElements: List<String>
) {

    fun build(): DeliveryOptionRequest {
        val formattedAddress = buildStreetNameFormatter {
            formatterElements = streetNameFormattedElements
            addressElements = address.addressElements
        }.format()
        // Matching ignores case, so "NAME" or "displayname" are removed as well.
        val addressExcludedProperties = formattedAddress.filterKeys { key ->
            !key.equals("name", ignoreCase = true) && !key.equals("displayName", ignoreCase = true)
        }

        val gps = CustomerLocation.GpsCoordinates(
            lat = address.lat, long = address.lng
        )
        // One AddressElement per remaining entry, in insertion order: "streetname" first when
        // non-empty, then mapped fields in the order of the source elements.
        val customerAddress = addressExcludedProperties.map { (key, value) -> CustomerLocation.AddressElement(key, value) }
        val location = CustomerLocation.Location(
            locationId = address.locationId, locationProviderId = address.locationProviderId
        )
        return CustomerLocation(
            gpsCoordinates = gps, addressElements = customerAddress, location = location
        ).let { customerLocation ->
            DeliveryOptionRequest(
                customerLocation = customerLocation, scheduledTime = scheduledTime
            )
        }
    }
}
