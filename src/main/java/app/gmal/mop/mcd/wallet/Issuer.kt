/*
 * Identifies a payment issuer by id and display name, and is used by MolPay.
 */
package app.gmal.mop.mcd.wallet

data class Issuer(val id: String, val name: String)
