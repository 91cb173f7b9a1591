/*
 * Describes an order as decoded from JSON with kotlinx.serialization, nesting the cart, its
 * totals, fulfillment area and channel details. JsonNames lets alternate keys such as "ID" or
 * "lastUpateTime" fill the same property, and state is read through its own serializer.
 */
package app.gmal.mop.mcd.order.v2.api

import app.gmal.mop.mcd.order.CreateOrderResponse
import com.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Properties without a default, such as shortCode and longCode, must be present in the input or
 * decoding fails; the restaurant id is read from the "restaurantID" key.
 */
@Serializable
data class Order(
    @JsonNames("id", "ID") val id: String,
    val creationTime: DateTime,
    @JsonNames("lastUpateTime", "lastUpdateTime") val lastUpdateTime: DateTime,
    @SerialName("restaurantID") val restaurantId: Long,
    val channelData: ChannelData? = null,

    val expectedFulfillmentRequestTime: DateTime? = null,

    @Serializable(OrderStatusSerializer::class)
    val state: OrderStatus,

    // Read through UnwrapEmbeddedCartSerializer; the field is also accepted as "cartRequest"
    @Serializable(UnwrapEmbeddedCartSerializer::class)
    @JsonNames("orderRequest", "cartRequest")
    val orderRequest: Cart,

    val cartTotal: CartTotal,
    val fulfillmentArea: CreateOrderRequest.FulfillmentArea,
    val restaurantORBCode: Int? = null,


    val shortCode: String,
    val longCode: String,

    /**
     * Is a fully serialised instance of
     * [app.gmal.mop.mcd.order.CreateOrderResponse.Response.ThreeDs2] type.
     */
    @SerialName("ThreeDs2") val threeDs2: CreateOrderResponse.Response.ThreeDs2? = null,

    val channel: String? = null,
) {
    /**
     * When channelData is present, all four strings are required.
     */
    @Serializable
    data class ChannelData(
        val name: String,
        val priceCode: String,
        val pointOfDistribution: String,
        val restaurantFulfillmentFlow: String,
    )
}
