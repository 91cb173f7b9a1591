/*
 * Models an order decoded with kotlinx.serialization, with nested types for channel, delivery,
 * payment-action and 3DS2 data. JsonNames lets several fields accept alternate keys on decode, and
 * the state, cart and delivery status fields use custom serializers.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * id, both times, restaurantID, the cart, cartTotal, fulfillmentArea, shortCode and longCode have
 * no defaults, so decoding fails if any is missing. The id is read from "id" or "ID", the update
 * time from either listed spelling, and the cart from "orderRequest" or "cartRequest".
 */
@Serializable
data class Order(
    @JsonNames("id", "ID") @SerialName("id") val id: String,
    val creationTime: Instant,
    @JsonNames("lastUpateTime", "lastUpdateTime")
    val lastUpdateTime: Instant,
    @SerialName("restaurantID") val restaurantId: Long,
    val channelData: ChannelData? = null,
    val expectedFulfillmentRequestTime: String? = null,
    @Serializable(with = OrderStatusSerializer::class) val state: OrderStatus? = null,
    @Serializable(with = CartExtractingSerializer::class)
    @JsonNames("orderRequest", "cartRequest") val orderRequest: Cart,
    val pspAction: PspAction? = null,
    val cartTotal: CartTotal,
    val fulfillmentArea: CreateOrderRequestV2.FulfillmentArea,
    val restaurantORBCode: Int? = null,
    val shortCode: String,
    val longCode: String,
    @Deprecated("This no longer exists in OrderV3, will be removed in the future")
    @SerialName("ThreeDs2") val threeDs2: ThreeDs2? = null,
    val channel: String? = null,
    val isLargeOrder: Boolean? = false,
    val delivery: Delivery? = null,
) {
    /**
     * All four fields lack defaults, so a channelData object present in the JSON must carry every
     * one.
     */
    @Serializable
    data class ChannelData(
        val name: String,
        val priceCode: String,
        val pointOfDistribution: String,
        val restaurantFulfillmentFlow: String,
    )

    /**
     * Every field defaults to null, so an empty delivery object decodes.
     */
    @Serializable
    data class Delivery(
        @Serializable(with = DeliveryStatusTypeSerializer::class)
        val deliveryStatus: DeliveryStatusType? = null,
        val trackingURL: String? = null,
        val scheduledTime: String? = null,
    )

    /**
     * Every field is optional, so any subset of them decodes.
     */
    @Serializable
    data class PspAction(
        val actionType: String? = null,
        val httpMethod: String? = null,
        val paymentMethodType: String? = null,
        val url: String? = null,
        val base64Data: String? = null,
    )

    /**
     * The Adyen and CyberSource keys match in either listed case, but the Mastercard key must be
     * exactly "MasterCard".
     */
    @Serializable
    data class ThreeDs2(
        @JsonNames("adyen", "Adyen") val adyen: StorePaymentMethodResponse.Response.Adyen? = null,
        @SerialName("MasterCard")
        val mastercard: StorePaymentMethodResponse.Response.Mastercard? = null,
        @JsonNames("cybersource", "Cybersource") val cyberSource: CyberSource? = null,
    )
}
