/*
 * Describes one selectable payment method, optionally capped by a stored-count limit.
 */
package app.gmal.mop.mcd.wallet

data class AvailablePaymentMethod(
    val publicKey: String,
    val name: String,
    val type: PaymentMethodType,
    val supportsRecurring: Boolean,
    val json: String,
    val limit: Limit?,
    val isPreferred: Boolean,
) {

    data class Limit(
        val stored: Int,
        val maxAllowed: Int,
    ) {

        /**
         * Fixed at construction; stored 3 with maxAllowed 3 gives true.
         */
        val limitReached: Boolean = stored >= maxAllowed
    }
}
