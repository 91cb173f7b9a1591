package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentMethodsResponse(
    val response: Response,
    val status: Status
) {
    /**
     * The lists have no defaults, so both keys must be present.
     */
    @Serializable
    data class Response(
        val paymentProviders: List<PaymentProvider>,
        val storedPayments: List<StoredPayment>,
        val preferredPaymentMethods: PreferredPaymentMethods?
    ) {
        /**
         * Only name and pspId are required. The other fields default to null, so a provider whose
         * payload omits them still decodes.
         */
        @Serializable
        data class PaymentProvider(
            val name: PaymentProviderType,
            val pspId: String,
            val component: List<Component>? = null,
            val configs: Configs? = null,
            val masterCard: MasterCardProvider? = null,
            val merchantName: String? = null,
            val cyberSource: CyberSourceProvider? = null,
            val webView: String? = null,
            val ralvoLix: RalvoLixProvider? = null
        )
    }
}
