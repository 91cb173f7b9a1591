/*
 * Describes a payment method already saved with a provider, with selection, availability and
 * card-state flags, plus an extension that builds its display label from nickname or brand and the
 * card's last four digits.
 */
package app.gmal.mop.mcd.wallet.clientmodels

import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult

data class StoredPaymentMethod(
    val storedPaymentId: String,
    val psp: PaymentProviderType,
    val isPreferred: Boolean = false,
    val nickName: String? = null,
    val paymentMethodVariant: String? = null,
    val schema: String? = null,
    val card: Card? = null,
    val brand: String? = null,
    val issuer: Issuer? = null,
    val isSelected: Boolean = false,
    val iconUrl: String? = null,
    val preRequisiteActionResult: PreRequisiteActionResult? = null,
    val requireCvv: Boolean? = false,
    val isAvailable: Boolean = true
) {

    // An available card lacking its last four digits or its expiration.
    val isCorrupt get() = isAvailable && card != null && (card.lastFour.isNullOrBlank() || card.expiration.isNullOrBlank())

    /**
     * Every field but isExpired may be null, which is why isCorrupt must check lastFour and
     * expiration.
     */
    data class Card(
        val lastFour: String? = null,
        val expiration: String? = null,
        val holderName: String? = null,
        val isExpired: Boolean
    )
}

fun StoredPaymentMethod.displayName(): String {
    // Nickname wins over brand. With neither set and lastFour "1234", the result is " •••• 1234".
    // Without a card the mask is empty.
    val nickName = this.nickName ?: this.brand ?: ""
    val mask = this.card?.lastFour ?: ""
    return "$nickName •••• $mask"
}
