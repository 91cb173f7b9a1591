package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.wallet.PaymentMethodType

/**
 * No payment method - cash onsite
 */
data class CashPaymentMethod(
   val paymentMethodType :PaymentMethodType,
   val pspId : String? = "Onsite"
)
