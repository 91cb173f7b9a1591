package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentMethodsResponse(
    val response: Response,
    val status: Status,
) {
    @Serializable
    data class Response(
        val paymentProviders: List<PaymentProvider>,
        val preferredPaymentMethods: PreferredPaymentMethods,
    ) {
        @Serializable
        data class PaymentProvider(
            val providerType: PaymentProviderType,
            val name: String,
            val methods: List<PaymentMethod>,
            val ralvoLix: RalvoLixProvider? = null,
            val configs: Configs? = null,
        ) {
            /**
             * Every field has a default, so an empty configs object still decodes; an absent
             * enableStoreCardConsent reads as false.
             */
            @Serializable
            data class Configs(
                val requireCvcAtSale: Boolean? = null,
                val limits: Limits? = null,
                val enableStoreCardConsent: Boolean = false,
            ) {
                /**
                 * Limits decodes only with cards present; klarnaPayNow may be omitted.
                 */
                @Serializable
                data class Limits(
                    val cards: Limit,
                    val klarnaPayNow: Limit? = null,
                ) {
                    /**
                     * Both counts are required; a missing value or one outside Int range fails
                     * decoding.
                     */
                    @Serializable
                    data class Limit(
                        val stored: Int,
                        val maxAllowed: Int,
                    )
                }
            }
        }
    }
}
