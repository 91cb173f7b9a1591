/*
 * Carries what is needed to save a payment method: a required return URL and nickname, optional
 * card or Klarna details, and an optional zip code and issuer.
 */
package app.gmal.mop.mcd.wallet

/**
 * Nothing here requires exactly one of card and klarna.
 */
data class StorablePaymentMethod(
    val card: StorableCard? = null,
    val klarna: StorableKlarna? = null,
    val returnUrl: String,
    val nickName: String,
    val zipCode: String? = null,
    val issuer: String? = null
) {
    data class StorableCard(
        val holderName: String?,
        val encryptedCardNumber: String?,
        val encryptedExpiryMonth: String?,
        val encryptedExpiryYear: String?,
        val encryptedSecurityCode: String?
    )

    data class StorableKlarna(
        val userEmail: String? = null,
        val shopperName: ShopperName? = null,
        val billingAddress: BillingAddress? = null,
        val dateOfBirth: String? = null,
        val phoneNumber: String? = null
    ) {
        data class ShopperName(
            val firstName: String,
            val lastName: String
        )

        /**
         * An address may be left out, but once given it needs every field.
         */
        data class BillingAddress(
            val city: String,
            val country: String,
            val houseNumberOrName: String,
            val postalCode: String,
            val street: String
        )
    }
}
