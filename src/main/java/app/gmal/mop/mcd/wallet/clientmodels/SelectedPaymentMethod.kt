/*
 * Holds whichever of three payment method kinds was selected, and derives a display icon and name
 * from it.
 */
package app.gmal.mop.mcd.wallet.clientmodels

import app.gmal.mop.mcd.wallet.repository.utils.getIconUrl

data class SelectedPaymentMethod(
    val storedPaymentMethod: StoredPaymentMethod? = null,
    val tokenPaymentMethod: DetailTokenPaymentMethod? = null,
    val onSitePaymentMethod: OnSitePayment? = null
) {
    val icon: String
        get() {
            // The first non-null result wins, in this order: stored, then token, then on-site. The
            // result is an empty string when all are null.
            return storedPaymentMethod?.getIconUrl()
                ?: tokenPaymentMethod?.getIconUrl()
                ?: onSitePaymentMethod?.icon
                ?: ""
        }
    val name: String
        get() {
            // The name uses the same priority as icon, and a null displayName also falls through
            // to the next kind.
            return storedPaymentMethod?.displayName()
                ?: tokenPaymentMethod?.name
                ?: onSitePaymentMethod?.name
                ?: ""
        }
}
