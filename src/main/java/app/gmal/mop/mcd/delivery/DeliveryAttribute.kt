/*
 * Typed keys for delivery attributes: lists of addresses by string key, one selected address by
 * string key, and a delivery-option response.
 */
package app.gmal.mop.mcd.delivery

import app.gmal.mop.mcd.delivery.api.DeliveryOptionResponse
import app.gmal.mop.util.AttributeKey

public object DeliveryAttribute {

    public val AddressMapAttribute: AttributeKey<Map<String, List<Address>>> = AttributeKey(
        "DeliveryAddressMap"
    )

    public val selectedDeliveryAddress: AttributeKey<Map<String, Address>> = AttributeKey(
        "SelectedDeliveryAddress"
    )

    public val deliveryOptionResult: AttributeKey<DeliveryOptionResponse> =
        AttributeKey(
            "deliveryOptionResult"
        )
}
