/*
 * Builds the delivery-options API request from an Address. Its address elements are formatted into
 * a key-value map that must contain a "state" key, and are sent together with the GPS coordinates
 * and location identifiers.
 */
package app.gmal.mop.mcd.delivery

import app.gmal.mop.GmalMopException
import app.gmal.mop.mcd.delivery.api.DeliveryOptionRequest
import app.gmal.mop.mcd.order.OrderError

public class CreateDeliveryOptionRequest internal constructor(public val address: Address) {

    private fun newDeliveryOptionsRequest(address: Address): DeliveryOptionRequest {
        val addressElementsMap = AddressElementsMapper(address.addressElements).format()

        // A request without a state is rejected before any request object is built, raising
        // OrderError.MissingStateForDeliveryOrders.
        if (!addressElementsMap.containsKey("state")) {
            throw GmalMopException(OrderError.MissingStateForDeliveryOrders, null, null, emptyMap())
        }

        return DeliveryOptionRequest(
            DeliveryOptionRequest.CustomerLocation(DeliveryOptionRequest.CustomerLocation.GpsCoordinates(
                address.lat,
                address.lng
            ),
                addressElementsMap.map {
                    // Each map entry becomes one AddressElement, with key and value unchanged.
                    DeliveryOptionRequest.CustomerLocation.AddressElement(it.key, it.value)
                },
                DeliveryOptionRequest.CustomerLocation.Location(
                    address.locationId,
                    address.locationProviderId
                )),
            null
        )
    }

    public fun build(): DeliveryOptionRequest {
        return newDeliveryOptionsRequest(address)
    }
}
