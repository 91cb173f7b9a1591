/*
 * Declares the shared build contract for per-provider payment info builders, plus a companion
 * factory that maps a provider to its builder. The factory hands each builder only the inputs it
 * reads: Kcp gets the inquiry flag, Adyen the parsed result, Mastercard gateway the ids and method
 * type, and RalvoLix nothing. Checks on those inputs wait until build is called, so the factory
 * itself fails only for providers that have no builder.
 */
package app.gmal.mop.mcd.order.builder.submitPaymentActionResult

import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType

internal interface V3PaymentInfoBuilderInterface {
    fun build(): CreateOrderRequestV3.PaymentMethodInfo

    companion object {
        fun getPaymentPayload(
            paymentProvider: PaymentProviderType,
            parsedAdyenResultJsonData: ParsedAdyenResultJsonData?,
            enableInquiry: Boolean,
            sessionId: String? = null,
            transactionId: String? = null,
            paymentMethodType: PaymentMethodType? = null
        ): V3PaymentInfoBuilderInterface {
            return when (paymentProvider) {

                PaymentProviderType.Kcp -> KCPPaymentInfoBuilder(enableInquiry)
                PaymentProviderType.Adyen -> AdyenPaymentInfoBuilder(parsedAdyenResultJsonData)
                PaymentProviderType.RalvoLix -> RalvoLixPaymentInfoBuilder()
                // CyberSource, Midtrans and Unknown throw IllegalArgumentException at selection
                // time, before any builder is created.
                PaymentProviderType.CyberSource -> throw IllegalArgumentException("No Repo implementation found for ")
                PaymentProviderType.Midtrans -> throw  IllegalArgumentException("No Repo implementation found for ")
                PaymentProviderType.MastercardGateway -> MasterCardPaymentInfoBuilder(
                    sessionId = sessionId,
                    transactionId = transactionId,
                    paymentMethodType = paymentMethodType
                )

                PaymentProviderType.Unknown -> throw IllegalArgumentException("No Repo implementation found for ")
            }
        }
    }
}
