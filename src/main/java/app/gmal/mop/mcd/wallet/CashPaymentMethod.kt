/*
 * Holds one cash payment option with its type, display name, icon and a selection flag.
 */
package app.gmal.mop.mcd.wallet

data class CashPaymentMethod(
    val type: PaymentMethodType,
    val name: String,
    val icon: String,
    val isSelected: Boolean
)
