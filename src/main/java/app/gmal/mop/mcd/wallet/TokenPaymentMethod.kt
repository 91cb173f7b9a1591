/*
 * Token payment method with a required type, and optional json and issuer.
 */
package app.gmal.mop.mcd.wallet

data class TokenPaymentMethod(
    val isSelected: Boolean = false,
    val name: String,
    val json: String? = null,
    val type: PaymentMethodType,
    val issuer: Issuer? = null
) {
    /**
     * Has no backing field, so getIconUrl runs on every read.
     */
    val icon: String
        get() = getIconUrl(this)
}
