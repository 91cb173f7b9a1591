/*
 * Builds the RalvoLix payment section of a V3 create-order request from an optional token method.
 * The details hold appUrl, taken from the order's return URL, plus paymentMethod copied from the
 * method's raw value when there is one. The top-level type is fixed, and returnUrl comes from
 * PaymentProviderType.getHardcodedInfo rather than from the order.
 */
package app.gmal.mop.mcd.order.builder.createOrder

import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

internal class RalvoLixPaymentInfoBuilder(
    private val orderData: OrderData,
    private val detailTokenPaymentMethod: DetailTokenPaymentMethod?,
) : V3PaymentInfoBuilderInterface {
    override fun build(): CreateOrderRequestV3.PaymentMethodInfo {
        val paymentMethodName = detailTokenPaymentMethod?.rawPaymentMethodValue

        val paymentProviderPayload = buildMap {
            this.put("appUrl", orderData.returnUrl)
            // A null method or raw value omits the key, leaving only appUrl.
            paymentMethodName?.let {
                this.put("paymentMethod", it)
            }
        }

        return CreateOrderRequestV3.PaymentMethodInfo(
            pspName = PaymentProviderType.RalvoLix.pspName,
            type = "PayDollar",
            returnUrl = PaymentProviderType.getHardcodedInfo(PaymentProviderType.RalvoLix),
            details = Json.encodeToJsonElement(paymentProviderPayload)
        )
    }
}
