package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.Serializable

@kotlinx.serialization.Serializable
data class GetPaymentMethodsResponse(
    val response: Response,
    val status: Status
) {
    @kotlinx.serialization.Serializable
    data class Response(
        val paymentProviders: List<Any>,
        val paymentMethods: List<Any>,
        val preferredPaymentMethods: PreferredPaymentMethods
    ) {

        /**
         * No field has a default, so every key must be present when decoding.
         */
        @Serializable
        data class StoredPayment(
            val id: String,
            val isDefault: Boolean,
            val id2: String,
            val expiry: Int,
            val card: Card
        ) {
            /**
             * Absent optional keys decode to null, but isExpired has no default, so decoding fails
             * when it is missing.
             */
            @Serializable
            data class Card(
                val lastFour: String? = null,
                val expiration: String? = null,
                val holderName: String? = null,
                val isExpired: Boolean,
                val fundingSource: String? = null
            )
        }
    }
}
