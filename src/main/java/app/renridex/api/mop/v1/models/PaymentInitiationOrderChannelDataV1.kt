/*
 * Serializable value carrying a channel name, fulfillment flow string and isRoa flag.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderChannelDataV1(
    val name: String,
    val restaurantFulfillmentFlow: String,
    val isRoa: Boolean,
)
