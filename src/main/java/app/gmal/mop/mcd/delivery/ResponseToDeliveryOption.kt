/*
 * Turns a delivery-option response into a DeliveryOption, using the first option only.
 */
package app.gmal.mop.mcd.delivery

import app.gmal.mop.mcd.delivery.api.DeliveryOptionResponse

public class ResponseToDeliveryOption internal constructor(public val response: DeliveryOptionResponse) {

    public fun build(): DeliveryOption {

        // Throws on empty options, a null store id, or a non-numeric id.
        return DeliveryOption(
            response.options.first().store.mcdStoreId!!.toInt(),
            response.options.first().estimatedDeliveryTimeMinutes
        )
    }
}
