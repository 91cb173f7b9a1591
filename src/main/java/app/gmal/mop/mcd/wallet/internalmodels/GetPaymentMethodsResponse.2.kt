package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.serializers.PaymentProviderSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * response and status have no defaults, so a payload missing either one fails to decode.
 */
@Serializable
internal data class GetPaymentMethodsResponse(
    val response: Response,
    val status: Status,
) {
    /**
     * paymentMethods entries are contextual, so decoding them needs a serializer for Any
     * registered in the format's serializers module.
     */
    @Serializable
    data class Response(
        val paymentProviders: List<PaymentProvider>,
        val paymentMethods: List<@Contextual Any?>,
        val preferredPaymentMethods: PreferredPaymentMethods,
    ) {
        enum class ComponentName {
            ADYEN_CC, RALVOLIX_CHINAUNIONPAY, RALVOLIX_WECHAT, MASTERPASS_COMPONENT, FAKE_COMPONENT_FOR_UNITTEST
        }

        /**
         * Every field but name and pspId defaults to null, so a provider missing them still
         * decodes. name goes through PaymentProviderSerializer rather than default enum handling.
         */
        @Serializable
        data class PaymentProvider(
            @SerialName("name") @Serializable(PaymentProviderSerializer::class) val name: PaymentProviderType,
            @SerialName("pspId") val pspId: String,
            @SerialName("component") val component: List<Component>? = null,
            val configs: Configs? = null,
            @SerialName("masterCard") val masterCard: MasterCardProvider? = null,
            val merchantName: String? = null,
            val cyberSource: CyberSourceProvider? = null,

            val webView: String? = null,
            @SerialName("ralvolix") val ralvoLix: RalvoLixProvider? = null
        )
    }
}
