/*
 * Holds optional Klarna shopper details: each top-level field defaults to null and can be left
 * out, but a name or address, once given, must have every part.
 */
package app.gmal.mop.mcd.wallet.clientmodels

data class Klarna(
    val userEmail: String? = null,
    val dateOfBirth: String? = null,
    val phoneNumber: String? = null,
    val shopperName: ShopperName? = null,
    val billingAddress: BillingAddress? = null,
) {
    data class ShopperName(
        val firstName: String,
        val lastName: String,
    )

    data class BillingAddress(
        val city: String,
        val country: String,
        val houseNumberOrName: String,
        val postalCode: String,
        val street: String,
    )

}
