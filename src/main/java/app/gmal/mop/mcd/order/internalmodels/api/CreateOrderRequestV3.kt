/*
 * Defines the serializable JSON body for creating an order. It reuses the fulfillment area, client
 * info, delivery and TIN types from CreateOrderRequestV2, and adds its own cart, payment and fraud
 * sections.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import app.gmal.mop.mcd.wallet.internalmodels.CardDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Fields with defaults may be left out of the JSON input. plexureCartID is nullable but has no
 * default, so default Json settings require the key to be present, even if its value is null.
 */
@Serializable
data class CreateOrderRequestV3(
    val fulfillmentArea: CreateOrderRequestV2.FulfillmentArea,
    val channel: String,
    val clientInfo: CreateOrderRequestV2.ClientInfo,
    @SerialName("restaurantID") val restaurantId: Int,
    val cart: Cart,
    val delivery: CreateOrderRequestV2.Delivery? = null,
    val orderTINData: CreateOrderRequestV2.TinData? = null,
    val paymentMethodInfo: PaymentMethodInfo,
    val fraudProviderInfo: FraudProviderInfo? = null,
    val plexureCartID: String?,
) {

    /**
     * The JSON key "pspId" maps to pspName. details accepts any JSON tree, which is stored
     * undecoded.
     */
    @Serializable
    data class PaymentMethodInfo(
        @SerialName("pspId") val pspName: String,
        val type: String,
        val storedPaymentId: String? = null,
        val returnUrl: String? = null,
        val payload: String? = null,
        val details: JsonElement? = null,
    ) {
        companion object {
            const val SESSION_ID: String = "sessionId"
        }
    }

    /**
     * cardDetails is omitted by default, but the other two fields are required.
     */
    @Serializable
    data class FraudProviderInfo(
        val aldabexMobileUID: String,
        val useNewFsp: Boolean,
        val cardDetails: CardDetails? = null
    )
}
