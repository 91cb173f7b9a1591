/*
 * Defines the JSON body for creating an order as a tree of kotlinx.serialization data classes:
 * fulfillment area, client device, restaurant, cart, payment, plus optional delivery and tax-ID
 * data. Under default Json settings, properties without a default (even nullable ones like
 * plexureCartID) must be present when decoding, while null defaults are left out when encoding.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionRequest
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * restaurantId is read and written under the wire key "restaurantID"; the other top-level
 * properties keep their Kotlin names.
 */
@Serializable
data class CreateOrderRequestV2(
    val fulfillmentArea: FulfillmentArea,
    val channel: String,
    val clientInfo: ClientInfo,
    @SerialName("restaurantID")
    val restaurantId: Int,
    val cart: Cart,
    val paymentInfo: Payment,
    val delivery: Delivery? = null,
    val orderTINData: TinData? = null,
    val plexureCartID: String?,
) {
    /**
     * storeArea goes through PointOfDistributionSerializer rather than StoreArea's own serializer,
     * so its JSON shape is whatever that serializer produces.
     */
    @Serializable
    data class FulfillmentArea(
        @Serializable(with = PointOfDistributionSerializer::class)
        val storeArea: StoreArea,
        val locationIdentifier: String? = null,
    )

    @Serializable
    data class ClientInfo(
        val device: Device,
    ) {
        @Serializable
        data class Device(
            val os: String,
            val osVersion: String,
            val uniqueId: String,
        )
    }

    /**
     * Only paymentMethodId is required; every other property defaults to null and can be omitted
     * from the JSON.
     */
    @Serializable
    data class Payment(
        val encryptedCvc: String? = null,
        val paymentMethodId: String,
        val pod: Int? = null,
        val storedPaymentId: String? = null,
        val applePaymentInfo: ApplePaymentInfo? = null,
        val instrument: String? = null,
        val paymentToken: String? = null,
        val telephoneNumber: String? = null,
        val blikCode: String? = null,
        val sessionId: String? = null,
        val appUrl: String? = null,
        val greenTaxAmount: String? = null,
        val returnUrl: String? = null,
        val issuer: String? = null,
        val cardData: StorePaymentMethodRequest.StorableCard? = null,
        val threeDsSdkVersion: String? = null,
        val shouldTriggerGooglePay3ds: Boolean? = null,
    ) {
        /**
         * header is a JSON array of key/value objects rather than a map, so keys may repeat and
         * their order is kept.
         */
        @Serializable
        data class ApplePaymentInfo(
            val version: String,
            val data: String,
            val signature: String,
            val header: List<Header>,
            val network: String,
        ) {
            /**
             * The SerialName values give lower-camel wire names; decoding any key outside these
             * three throws a SerializationException.
             */
            @Serializable
            @Suppress("EnumNaming")
            enum class HeaderKey {
                @SerialName("ephemeralPublicKey")
                EphemeralPublicKey,

                @SerialName("publicKeyHash")
                PublicKeyHash,

                @SerialName("transactionId")
                TransactionId,
            }

            @Serializable
            data class Header(
                val key: HeaderKey,
                val value: String,
            )
        }
    }

    /**
     * orderRemarks, scheduledTime, tip and both delivery estimates are nullable but have no
     * default, so the JSON must carry them, even as null.
     */
    @Serializable
    data class Delivery(
        val instructions: String? = null,
        val orderRemarks: String?,
        val deliveryRemarks: String? = null,
        val scheduledTime: String?,
        val tip: String?,
        val dspId: String,
        val quoteId: String,
        val address: Address,
        val user: User,
        val estimatedLargeOrderDeliveryTimeMinutes: Int?,
        val estimatedDeliveryTimeMinutes: Int?,
    ) {
        @Serializable
        data class Address(
            val addressRemarks: String?,
            val dropOffType: String?,
            val customerLocation: DeliveryOptionRequest.CustomerLocation,
        )

        @Serializable
        data class User(
            val phone: String,
        )
    }

    /**
     * On the wire each property takes a "tin" prefix; address becomes "tinAddress", a required
     * list that may be empty.
     */
    @Serializable
    data class TinData(
        val tinNumber: String, // non-null
        @SerialName("tinFirstName")
        val firstName: String? = null,
        @SerialName("tinLastName")
        val lastName: String? = null,
        @SerialName("tinAddress")
        val address: List<AddressComponent>,
        @SerialName("tinPostalCode")
        val postalCode: String? = null,
        @SerialName("tinName")
        val name: String? = null,
    ) {
        /**
         * Pairs a text value with an integer type code.
         */
        @Serializable
        data class AddressComponent(
            val value: String,
            val addressElementTypeCode: Int,
        )
    }
}
