package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.serializers.PaymentMethodTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Every property without a default is required, so a payload missing any of them fails to decode
 * the whole response.
 */
@Serializable
data class GetPaymentMethodsResponse(
    val response: Response,
    val status: Status,
) {
    @Serializable
    data class Response(
        val paymentProviders: List<PaymentProvider>,
        val paymentMethods: List<String>,
        val preferredPaymentMethods: PreferredPaymentMethods,
    ) {
        @Serializable
        data class PaymentProvider(
            val type: PaymentProviderType,
            val name: String,
            val components: List<Component>,
            val configs: Configs,
            val masterCardProvider: MasterCardProvider,
            val description: String,
            val ralvoLixProvider: RalvoLixProvider,
        ) {
            /**
             * Only environment may be absent or null.
             */
            @Serializable
            data class Component(
                val uiPaymentMethods: List<UiPaymentMethod>,
                val publicKey: String,
                val clientKey: String,
                val environment: String? = null
            ) {
                /**
                 * A missing brands or details key decodes to an empty list, but an explicit JSON
                 * null stays null, so readers must handle both. A missing supportsRecurring means
                 * false.
                 */
                @Serializable
                data class UiPaymentMethod(
                    val name: String,
                    @Serializable(with = PaymentMethodTypeSerializer::class)
                    val type: PaymentMethodType,
                    val supportsRecurring: Boolean = false,
                    val brands: List<String>? = listOf(),
                    val details: List<Detail>? = listOf(),
                )
            }
        }
    }
}
