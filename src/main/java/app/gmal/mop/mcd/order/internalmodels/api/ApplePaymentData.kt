/*
 * Serializable payment payload made of version, data, signature strings and a nested header.
 */
package app.gmal.mop.mcd.order.internalmodels.api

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
