package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.wallet.Issuer
import app.gmal.mop.mcd.wallet.PaymentMethodType

/**
 * Token-based payment method, e.g. Google Pay
 */
data class TokenPaymentMethod(
    val paymentMethodType : PaymentMethodType,
    val paymentToken : String? = null,
    val network : String? = null,
    val name : String? = null,
    val icon : String? = null,
    val issuer: Issuer? = null,
    val phoneNumber : String? = null
)
