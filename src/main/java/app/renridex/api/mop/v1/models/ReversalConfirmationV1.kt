/*
 * Serializable reversal confirmation; its optional string-to-string transaction data map defaults
 * to null when omitted.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class ReversalConfirmationV1(
    val transactionData: Map<String, String>? = null,
)
