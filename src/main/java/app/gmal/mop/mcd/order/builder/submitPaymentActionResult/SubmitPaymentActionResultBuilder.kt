/*
 * Builds the V3 payment action result request from a provider and the provider-specific inputs it
 * holds. build picks a per-provider builder through the V3PaymentInfoBuilderInterface companion
 * and wraps that builder's PaymentMethodInfo in the request. Inputs that the chosen provider does
 * not use are ignored. A null provider raises GmalMopException with
 * OrderError.MissingPaymentProvider.
 */
package app.gmal.mop.mcd.order.builder.submitPaymentActionResult

import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.internalmodels.api.PaymentActionResultRequestV3
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType

import com.ralnotra.core.errors.GmalMopException

class SubmitPaymentActionResultBuilder(
    private val paymentProvider: PaymentProviderType?,
    private val adyenResult: ParsedAdyenResultJsonData?,
    private val enableInquiry: Boolean = false,
    private val sessionId: String? = null,
    private val transactionId: String? = null,
    private val paymentMethodType: PaymentMethodType? = null
) {
    fun build(): PaymentActionResultRequestV3 {
        paymentProvider?.let {
            // Failures from provider selection or from the chosen builder, such as an unsupported
            // provider or a missing Adyen result or Mastercard id, surface here as
            // IllegalArgumentException, not GmalMopException.
            val paymentInfoBuilder =
                V3PaymentInfoBuilderInterface.getPaymentPayload(
                    it,
                    adyenResult,
                    enableInquiry,
                    sessionId = sessionId,
                    transactionId = transactionId,
                    paymentMethodType = paymentMethodType
                )
            return PaymentActionResultRequestV3(
                paymentMethodInfo = paymentInfoBuilder.build()
            )
        } ?: run {
            throw GmalMopException(OrderError.MissingPaymentProvider, "", null, emptyMap())
        }
    }

}
