/*
 * Models a payment method a client asks to store. Each subclass fills one of the base's
 * mastercard, card or klarna slots and passes returnUrl and nickName up, leaving zipCode and
 * issuer null. Overridden constructor properties and base properties hold the same values.
 */
package app.gmal.mop.mcd.wallet.clientmodels

sealed class StorablePaymentMethod(
    open val mastercard: MasterCardId? = null,
    open val card: Card? = null,
    open val klarna: Klarna? = null,
    open val returnUrl: String,
    open val nickName: String? = null,
    open val zipCode: String? = null,
    open val issuer: String? = null,
) {

    /**
     * The raw id is also wrapped in MasterCardId for the base, so mastercard?.id equals id.
     */
    data class Mastercard(
        override val nickName: String? = null,
        override val returnUrl: String,
        val id: String
    ) : StorablePaymentMethod(mastercard = MasterCardId(id), returnUrl = returnUrl, nickName = nickName)

    data class AdyenCard(
        override val nickName: String? = null,
        override val returnUrl: String,
        override val card: Card,
    ) : StorablePaymentMethod(card = card, returnUrl = returnUrl, nickName = nickName)

    /**
     * No Klarna data is taken here; the base gets a new Klarna() instance.
     */
    data class AdyenKlarna(
        override val nickName: String? = null,
        override val returnUrl: String,
    ) : StorablePaymentMethod(klarna = Klarna(), returnUrl = returnUrl, nickName = nickName)

    data class MasterCardId(val id: String)
}
