/*
 * Serializable request body pairing a token and language code with one displayed order number.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable
data class RegisterOrderRecipientRequest(
    val token: String,
    val languageCode: String,
    val displayOrderNumber: String,
)
