/*
 * Serializable request body with seven String fields; none has a default, so decoding fails if any
 * field is absent.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable
data class RegisterOrderRecipientV2Request(
    val fcmToken: String,
    val languageCode: String,
    val pushToStartToken: String,
    val marketId: String,
    val checkInCode: String,
    val platform: String,
    val displayOrderNumber: String,
)
