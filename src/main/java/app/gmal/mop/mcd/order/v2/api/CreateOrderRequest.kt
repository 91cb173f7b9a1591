/*
 * Defines the JSON body for creating an order as a tree of kotlinx-serializable data classes, with
 * the top-level request nesting the fulfillment area, client device, cart, payment and optional
 * delivery details. The Payment and TinData types are reused from the OrderView of
 * app.gmal.mop.mcd.order.CreateOrderRequest.
 */
package app.gmal.mop.mcd.order.v2.api

import app.gmal.mop.mcd.delivery.api.DeliveryOptionRequest
import app.gmal.mop.mcd.order.CreateOrderRequest.OrderView.Payment
import app.gmal.mop.mcd.order.CreateOrderRequest.OrderView.TinData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * restaurantId is written under the key "restaurantID". Only delivery and orderTINData default to
 * null, so decoding accepts their absence while every other key is required.
 */
@Serializable
data class CreateOrderRequest(
    val fulfillmentArea: FulfillmentArea,

    val channel: String,
    val clientInfo: ClientInfo,

    @SerialName("restaurantID")
    val restaurantId: Int,

    val cart: Cart,
    val paymentInfo: Payment,
    val delivery: Delivery? = null,
    val orderTINData: TinData? = null,
) {

    /**
     * storeArea is encoded through PointOfDistributionSerializer instead of StoreArea's default
     * serializer.
     */
    @Serializable
    data class FulfillmentArea(
        @Serializable(with = PointOfDistributionSerializer::class)
        val storeArea: StoreArea,

        val locationIdentifier: String? = null,
    )

    @Serializable
    data class ClientInfo(
        val device: Device
    ) {
        @Serializable
        data class Device(
            val os: String,
            val osVersion: String,
            val uniqueId: String,
        )
    }

    /**
     * Only instructions has a default, so the other nullable fields must still appear as keys when
     * decoding, even if their value is null.
     */
    @Serializable
    data class Delivery(
        val instructions: String? = null,

        val orderRemarks: String?,
        val scheduledTime: String?,
        val tip: String?,

        val dspId: String,
        val quoteId: String,

        val address: Address,
        val user: User,
        val estimatedLargeOrderDeliveryTimeMinutes: Int?,
    ) {
        /**
         * dropOffType maps to the JSON key "dropoffType".
         */
        @Serializable
        data class Address(
            val businessName: String?,
            val aptOrSuite: String?,
            @SerialName("dropoffType")
            val dropOffType: String?,
            val customerLocation: DeliveryOptionRequest.CustomerLocation
        )

        @Serializable
        data class User(val phone: String)
    }
}
