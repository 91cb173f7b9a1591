/*
 * Builds the create-order V3 payment info for the Kcp provider. The provider's hardcoded info goes
 * in returnUrl, while the order's own return URL goes into details as a single "appUrl" entry, so
 * the two URLs travel in different fields.
 */
package app.gmal.mop.mcd.order.builder.createOrder

import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

class KCPPaymentInfoBuilder(private val orderData: OrderData) : V3PaymentInfoBuilderInterface {
  override fun build(): CreateOrderRequestV3.PaymentMethodInfo {
    val psp = PaymentProviderType.Kcp
    return CreateOrderRequestV3.PaymentMethodInfo(
      pspName = psp.pspName,
      type = "Kcp",
      // Hardcoded value of the KCP provider
      returnUrl = PaymentProviderType.getHardcodedInfo(psp),
      details = Json.encodeToJsonElement(
        mapOf(Pair("appUrl", orderData.returnUrl)),
      ),
    )
  }
}
