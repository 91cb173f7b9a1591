package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.wallet.StoredPaymentMethod

/**
 * Supported payment methods
 */
data class SelectedPaymentMethod(
    val storedPaymentMethod : StoredPaymentMethod? = null,
    val tokenMethodPaymentMethod: TokenPaymentMethod? = null,
    val cashPaymentMethod : CashPaymentMethod? = null
)
