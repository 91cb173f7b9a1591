/*
 * Builds RalvoLix payment method info that carries only the provider's PSP name and an empty type,
 * with no details argument and no input.
 */
package app.gmal.mop.mcd.order.builder.submitPaymentActionResult

import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType

internal class RalvoLixPaymentInfoBuilder : V3PaymentInfoBuilderInterface {
    override fun build(): CreateOrderRequestV3.PaymentMethodInfo {
        return CreateOrderRequestV3.PaymentMethodInfo(
            pspName = PaymentProviderType.RalvoLix.pspName,
            type = ""
        )
    }
}
