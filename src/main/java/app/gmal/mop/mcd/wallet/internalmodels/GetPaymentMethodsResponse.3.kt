package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentMethodsResponse(
    val response: Response,
    val status: Status
) {
    @Serializable
    data class Response(
        val paymentProviders: List<PaymentProvider>,
        val paymentMethods: List<StoredPayment>,
        val preferredPaymentMethods: PreferredPaymentMethods
    ) {
        /**
         * masterCardProvider and ralvoLix are non-null without defaults, so every provider must
         * carry both objects whatever its providerType.
         */
        @Serializable
        data class PaymentProvider(
            val providerType: PaymentProviderType,
            val name: String,
            val methods: List<Component>?,
            val configs: Configs,
            val masterCardProvider: MasterCardProvider,
            val ralvoLix: RalvoLixProvider,
        ) {
            @Serializable
            data class RalvoLixProvider(
                val allowedPaymentMethods: List<PaymentMethodItem>,
            ) {

                @Serializable
                data class PaymentMethodItem(
                    val name: String,
                    val type: String,
                )

            }

            /**
             * environment defaults to null, so a component may omit it; publicKey and clientKey
             * have no default and must be present.
             */
            @Serializable
            data class Component(
                val uiPaymentMethods: List<UiPaymentMethod>,
                val publicKey: String,
                val clientKey: String,
                val environment: String? = null,
            )
        }
    }
}
