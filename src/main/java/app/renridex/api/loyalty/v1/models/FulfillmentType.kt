/*
 * Fulfillment options for a reward, serialized as "Pickup" or "Delivery" rather than the constant
 * names.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FulfillmentType {
    @SerialName("Pickup")
    PICKUP,

    @SerialName("Delivery")
    DELIVERY
}
