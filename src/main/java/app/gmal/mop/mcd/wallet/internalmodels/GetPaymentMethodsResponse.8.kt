package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import kotlinx.serialization.Serializable

/**
 * response can be null while status cannot, so callers must null-check response before reading it.
 */
@Serializable
internal data class GetPaymentMethodsResponse(
    val response: Response?, val status: Status
) {
    @Serializable
    data class Response(
        val paymentMethods: List<StoredPayment>,
        val paymentProviders: List<PaymentProvider>,
        val preferredPaymentMethods: PreferredPaymentMethods
    ) {
        @Serializable
        data class PaymentProvider(
            val providerType: PaymentProviderType,
            val name: String?,
            val methods: List<Component>?,
            val configs: Configs?,
            val ralvoLix: RalvoLixProvider?
        ) {
            /**
             * Every field here is non-null with no default, so if a configs object lacks any one
             * of them, decoding the whole response fails.
             */
            @Serializable
            data class Configs(
                val allowDeviceId: AllowDevice,
                val muslimApp: Boolean,
                val queryInterval: Int,
                val language: String,
                val paymentMethods: String,
                val randomWords: Int,
                val successPaymentId: Int,
                val os: String,
                val lang: String,
                val version: Int,
                val major: String
            )
            @Serializable
            data class RalvoLixProvider(
                val queryInterval: Int,
                val paymentWindow: Int,
                val queryTimeOut: Int,
                val paymentMethods: String,
                val successPaymentId : Int,)

            @Serializable
            data class MasterCardProvider(val paymentTypes: PaymentTypes) {

                /**
                 * card and googlePay must be present; applePay and ottu default to null and may be
                 * omitted.
                 */
                @Serializable
                data class PaymentTypes(
                    val card: Card,
                    val googlePay: GooglePay,
                    val applePay: ApplePay? = null,
                    val ottu: Ottu? = null
                ) {
                    @Serializable
                    data class ApplePay(
                        val applePayEnabled: Boolean,
                        val brands: List<String>? = null,

                        val merchantCapabilities: List<String>? = null)

                }
            }
        }

        /**
         * Entries in both lists may be null, so iterate with null checks.
         */
        @Serializable
        data class PreferredPaymentMethods(
            val stored: List<PaymentIdentifier?>,
            val cards: List<PaymentIdentifier?>
        )
    }

    @Serializable
    data class StoredPayment(
        val identifiedFor: String?,
        val storedPaymentId: String,
        val style: String ? = null
    )
}
