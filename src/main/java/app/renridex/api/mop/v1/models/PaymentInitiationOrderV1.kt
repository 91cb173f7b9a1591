/*
 * Models one order record for kotlinx.serialization, holding its identifiers, times, state flags
 * and nested restaurant, channel, request, cart total, payment, fulfillment area and completion
 * objects.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only "ID", "restaurantID" and "needs_attention" use serialized keys that differ from their
 * property names. No property has a default, so decoding fails if any key is missing. Times stay
 * unparsed strings.
 */
@Serializable
data class PaymentInitiationOrderV1(
    @SerialName("ID")
    val id: String,
    val creationTime: String,
    val lastUpdateTime: String,
    @SerialName("restaurantID")
    val restaurantId: Int,
    val restaurantContext: PaymentInitiationOrderRestaurantContextV1,
    val channelData: PaymentInitiationOrderChannelDataV1,
    val expectedFulfillmentRequestTime: String,
    val state: String,
    val scheduled: Boolean,
    @SerialName("needs_attention")
    val needsAttention: Boolean,
    val orderRequest: PaymentInitiationOrderEmbeddedRequestV1,
    val cartTotal: PaymentInitiationOrderCartTotalV1,
    val paymentData: PaymentInitiationOrderPaymentDataV1,
    val fulfillmentArea: PaymentInitiationOrderFulfillmentAreaV1,
    val completionDetails: PaymentInitiationOrderCompletionDetailsV1,
    val shortCode: String,
    val longCode: String
)
