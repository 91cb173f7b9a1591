/*
 * Holds a payment issuer's identifier together with its name.
 */
package app.gmal.mop.mcd.wallet.clientmodels

data class Issuer(
    val id: String,
    val name: String
)
