/*
 * Builds the Mastercard gateway payment method info from a session id, a transaction id and an
 * optional payment method type. An Ottu method type takes a short path that needs neither id.
 * Otherwise both ids must be present and are sent together as a two-key JSON object, and a missing
 * id raises IllegalArgumentException.
 */
package app.gmal.mop.mcd.order.builder.submitPaymentActionResult

import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

internal class MasterCardPaymentInfoBuilder(
    val sessionId: String?,
    val transactionId: String?,
    val paymentMethodType: PaymentMethodType? = null
) :
    V3PaymentInfoBuilderInterface {
    override fun build(): CreateOrderRequestV3.PaymentMethodInfo {

        // This check runs before the id checks, so Ottu succeeds even when both ids are null, and
        // no details argument is passed.
        if (paymentMethodType == PaymentMethodType.Ottu) {
            return CreateOrderRequestV3.PaymentMethodInfo(
                pspName = PaymentProviderType.MastercardGateway.pspName,
                type = "Ottu",
            )
        }

        // The session id is checked first, so when both ids are null the error names sessionId.
        sessionId?.let {
            transactionId?.let {
                return CreateOrderRequestV3.PaymentMethodInfo(
                    pspName = PaymentProviderType.MastercardGateway.pspName,
                    type = "",
                    details = Json.encodeToJsonElement(
                        mapOf(
                            "sessionId" to sessionId,
                            "transactionId" to transactionId,
                        )
                    )
                )
            } ?: run {
                throw IllegalArgumentException("transactionId is null")
            }
        } ?: run {
            throw IllegalArgumentException("sessionId is null")
        }
    }
}
