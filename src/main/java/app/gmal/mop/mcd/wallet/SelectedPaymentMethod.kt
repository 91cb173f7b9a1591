/*
 * Holds a chosen payment method as up to three optional kinds. Its display name and icon come from
 * the first kind set, in this order: stored, then token, then cash.
 */
package app.gmal.mop.mcd.wallet

data class SelectedPaymentMethod(
    val storedPaymentMethod: StoredPaymentMethod? = null,
    val tokenPaymentMethod: DetailTokenPaymentMethod? = null,
    val cashPaymentMethod: CashPaymentMethod? = null
) {
    /**
     * When more than one kind is set, only the first in that order supplies the name.
     */
    val name: String
        get() = when {
            storedPaymentMethod != null -> {
                storedPaymentMethod.nickName
            }
            tokenPaymentMethod != null -> {
                tokenPaymentMethod.name
            }
            cashPaymentMethod != null -> {
                cashPaymentMethod.name
            }
            else -> ""
        }

    // Falls back from the stored method's icon to the token's, then to the cash method's.
    val icon: String
        get() = storedPaymentMethod?.getIconUrl() ?: tokenPaymentMethod?.getIconUrl() ?: cashPaymentMethod?.icon ?: ""
}
