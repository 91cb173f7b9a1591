/*
 * Maps an on-site payment to V3 payment info with pspName "Unknown" and a type chosen by its psp;
 * the when covers both enum values, so it needs no else branch.
 */
package app.gmal.mop.mcd.order.builder.createOrder

import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment

class OnsitePaymentInfoBuilder(
  private val onSitePayment: OnSitePayment,
) : V3PaymentInfoBuilderInterface {
  override fun build(): CreateOrderRequestV3.PaymentMethodInfo {
    val displayName = when (onSitePayment.psp) {
      OnSitePayment.OnSitePaymentType.ON_SITE_CASHLESS -> "OnsiteCashless"
      OnSitePayment.OnSitePaymentType.ON_SITE -> "OnsiteCash"
    }
    return CreateOrderRequestV3.PaymentMethodInfo(
      pspName = "Unknown",
      type = displayName,
    )
  }
}
