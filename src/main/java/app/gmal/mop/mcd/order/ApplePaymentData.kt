/*
 * Serializable shape of an Apple Pay payment data payload: version, data, signature and a nested
 * header.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.Serializable

@Serializable
data class ApplePaymentData(
    val version: String,
    val data: String,
    val signature: String,
    val header: Header,
) {
    @Serializable
    data class Header(
        val ephemeralPublicKey: String,
        val transactionId: String,
        val publicKeyHash: String,
    )
}
