/*
 * Value holder pairing a URL scheme with a host; equality compares both fields.
 */
package app.gmal.mop.mcd.wallet.clientmodels

data class CallbackUrl(
    val scheme: String,
    val host: String,
)
