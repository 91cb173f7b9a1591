package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers must handle a null response; only status is guaranteed non-null.
 */
@Serializable
data class GetPaymentMethodsResponse(
    val response: Response?,
    val status: Status
) {
    @Serializable
    data class Response(
        val paymentMethods: List<StoredPayment>,
        val storedPayments: List<StoredPayment>,
        val preferredPaymentMethods: PreferredPaymentMethods,
    ) {
        @Serializable
        data class PreferredPaymentMethods(
            val mop: String? = null,
            val linkedPayment: String? = null
        )
        /**
         * Fields without defaults (storedPaymentId, isPreferred, oneTimePayment, pspId) must be
         * present in the JSON, or decoding throws.
         */
        @Serializable
        data class StoredPayment(
            val storedPaymentId: String,
            val isPreferred: Boolean,
            val nickName: String? = null,
            val oneTimePayment: Boolean,
            @SerialName("pspId")
            val pspId: Int,
            val paymentMethodVariant: String? = null,
            val paymentMethodDisplayName: String? = null,
            val schema: String? = null,
            val card: Card? = null,
            val account: Account? = null,
            val updatableFields: UpdatableFields? = null,
            val status: StoredPaymentStatus? = null
        )

    }

    @Serializable
    data class Card(
        val maskedCardNumber: String? = null,
    )

    @Serializable
    data class Account(
        val accountNumber: String,
        val extendedBankCode: String,
        val countryCode: String
    )

    /**
     * Has no properties, so a non-empty object fails to decode unless the Json instance ignores
     * unknown keys.
     */
    @Serializable
    class UpdatableFields
}
