/*
 * Serializable error payload; extensions keeps raw JSON for later typed decoding and defaults to
 * null when absent.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ErrorResponse(
    val code: String,
    val type: String,
    val title: String,
    val status: Int,
    val detail: String,
    val instance: String,
    val extensions: JsonElement? = null
)
