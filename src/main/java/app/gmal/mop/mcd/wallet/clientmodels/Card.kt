/*
 * Card fields: a holder name and encrypted number, expiry month, year and security code, all
 * nullable. The SDK version, bin, last four and brand default to null when omitted.
 */
package app.gmal.mop.mcd.wallet.clientmodels

data class Card(
    val holderName: String?,
    val encryptedCardNumber: String?,
    val encryptedExpiryMonth: String?,
    val encryptedExpiryYear: String?,
    val encryptedSecurityCode: String?,
    val threeDsSdkVersion: String? = null,
    val bin: String? = null,
    val lastFour: String? = null,
    val brand: String? = null,
)
