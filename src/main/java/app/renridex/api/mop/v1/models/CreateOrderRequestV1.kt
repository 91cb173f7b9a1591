/*
 * Serializable request body for creating an order; when decoding, an omitted delayOrderFulfillment
 * becomes false and an omitted preselectedFundingSource becomes null, while the other five fields
 * are required.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderRequestV1(
    val restaurantId: String,
    val channel: ChannelV1,
    val delayOrderFulfillment: Boolean = false,
    val fulfillmentArea: FulfillmentAreaV1,
    val application: ApplicationV1,
    val orderRequest: OrderRequestV1,
    val preselectedFundingSource: PreselectedFundingSourceV1? = null
)
