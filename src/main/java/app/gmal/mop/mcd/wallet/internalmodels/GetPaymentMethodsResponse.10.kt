package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentMethodsResponse(val status: Status) {

    @Serializable
    data class Response(
        val paymentMethods: List<PaymentProvider>,
        val preferredPaymentMethods: PreferredPaymentMethods
    ) {
        @Serializable
        data class PaymentProvider(
            val name: String,
            val methods: List<MasterCardProvider>,
            val configs: Configs,
            val ralvoLix: RalvoLixProvider
        ) {


            /**
             * Declares no properties, so it encodes as an empty object.
             */
            @Serializable
            class MasterCardProvider {

                /**
                 * googlePay, applePay and ottu have no defaults, so each is required when
                 * decoding; only GooglePay's brands and allowedMethods may be absent, becoming
                 * null.
                 */
                @Serializable
                data class PaymentTypes(
                    val googlePay: GooglePay,
                    val applePay: ApplePay,
                    val ottu: Ottu
                ) {

                    // Google Pay
                    @Serializable
                    data class GooglePay(
                        val googlePayEnabled: Boolean,
                        val brands: List<String>? = null,
                        val allowedMethods: List<String>? = null
                    )
                }
            }
        }

    }
}
