package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import kotlinx.serialization.Serializable

@Serializable
internal data class GetPaymentMethodsResponse(
    val response: Response,
    val status: Status
) {
    /**
     * paymentMethods holds Component entries, not the name strings in PaymentProvider.methods.
     */
    @Serializable
    internal data class Response(
        val paymentProviders: List<PaymentProvider>,
        val paymentMethods: List<PaymentProvider.Component>,
        val preferredPaymentMethods: PreferredPaymentMethods
    ) {
        /**
         * No field has a default, so a provider missing masterCardProvider or ralvoLix fails
         * decoding of the whole response.
         */
        @Serializable
        internal data class PaymentProvider(
            val providerType: PaymentProviderType,
            val name: String,
            val methods: List<String>,
            val configs: Configs,
            val masterCardProvider: MasterCardProvider,
            val ralvoLix: RalvoLixProvider
        ) {
            @Serializable
            internal data class Component(
                val clientKey: String,
                val environment: String,
                val paymentMethods: List<UiPaymentMethod>
            ) {
                /**
                 * Only type may be absent, and it then decodes to null.
                 */
                @Serializable
                internal data class UiPaymentMethod(
                    val enabled: Boolean,
                    val type: PaymentMethodType? = null,
                    val brands: List<PaymentMethodBrand>,
                    val details: List<Detail>
                ) {
                    @Serializable
                    internal data class Detail(
                        val key: String,
                        val type: String,
                        val items: List<Item>? = null,
                        val optional: Boolean = false
                    ) {
                        @Serializable
                        internal data class Item(
                            val id: String,
                            val name: String
                        )
                    }
                }
            }

            /**
             * Every field has a default, so a missing key decodes to null or false instead of
             * failing. Store-card consent stays off unless the payload turns it on.
             */
            @Serializable
            data class Configs(
                val requireCvcAtSale: Boolean? = null,
                val limits: Limits? = null,
                val enableStoreCardConsent: Boolean = false
            )
        }
    }
}
