package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.Serializable

/**
 * Every property here except screenTimeoutInSeconds lacks a default, so kotlinx.serialization
 * rejects a payload missing any of them and the whole response fails to decode.
 */
@Serializable
data class GetPaymentMethodsResponse(
    val response: Response
) {
    @Serializable
    data class Response(
        val preferredPaymentMethods: PreferredPaymentMethods,
        val paymentProvider: PaymentProvider
    ) {
        @Serializable
        data class PaymentProvider(
            val ralvoLix: RalvoLixProvider,
            val configs: Configs,
            val methods: List<Method>,
            val mastercardProvider: MasterCardProvider
        ) {
            @Serializable
            data class MasterCardProvider(
                val paymentTypes: PaymentTypes
            ) {
                @Serializable
                data class PaymentTypes(
                    val ottu: Ottu,
                    val applePay: ApplePay
                ) {
                    /**
                     * A timeout explicitly sent as 0 decodes the same as an absent one.
                     */
                    @Serializable
                    data class Ottu(
                        val providers: List<OttuProvider>,
                        // Optional in the payload; absent means no timeout value was sent
                        val screenTimeoutInSeconds: Int = 0,
                    ) {
                        /**
                         * One entry missing type, logoUrl or displayName fails the whole providers
                         * list.
                         */
                        @Serializable
                        data class OttuProvider(
                            val type: String,
                            val logoUrl: String,
                            val displayName: String
                        )
                    }
                }
            }
        }
    }
}
