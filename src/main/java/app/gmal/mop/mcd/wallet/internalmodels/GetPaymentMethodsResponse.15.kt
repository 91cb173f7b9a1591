package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payload must sit under a top-level "response" key; the field has no default, so a body
 * without it fails to decode.
 */
@Serializable
data class GetPaymentMethodsResponse(
    val response: Response
) {
    @Serializable
    data class Response(
            val preferredPaymentMethods: PreferredPaymentMethods
        ) {

        /**
         * Every field is required with no default, so one stored payment missing any of them fails
         * decoding of the whole response.
         */
        @Serializable
        data class StoredPayment(
            val id: String,
            val isDefault: Boolean,
            val expiry: Int,
            val card: Card
        ) {
            // Editable details of a stored card; the card fields use dotted serial names.
            @Serializable
            data class UpdatableFields(
                val isPreferred: String,
                val nickName: String,
                @SerialName(value = "card.expiration")
                val cardExpiration: String? = null,
                @SerialName(value = "card.cvc")
                val cardCvc: String? = null,
                @SerialName(value = "card.holderName")
                val cardHolderName: String? = null
            )
        }
    }
}
