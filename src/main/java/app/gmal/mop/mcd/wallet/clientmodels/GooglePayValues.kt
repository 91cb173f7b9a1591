/*
 * Pairs a payment amount, held as a Double, with its currency code.
 */
package app.gmal.mop.mcd.wallet.clientmodels

data class GooglePayValues(
    val amount: Double,
    val currencyCode: String
)
