/*
 * Holds one saved payment method; only storedPaymentId, pspId and nickName have no defaults.
 */
package app.gmal.mop.mcd.wallet

data class StoredPaymentMethod(
    val storedPaymentId: String,
    val pspId: Int,
    val isPreferred: Boolean = false,
    val nickName: String,
    val paymentMethodVariant: String? = null,
    val schema: String? = null,
    val card: Card? = null,
    val issuer: Issuer? = null,
    val isSelected: Boolean = false
) {
    /**
     * isExpired is a stored flag that is not worked out from expiration here.
     */
    data class Card(
        val lastFour: String,
        val expiration: String,
        val holderName: String,
        val isExpired: Boolean
    )
}
