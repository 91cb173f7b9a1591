/*
 * Holds an error body decoded from JSON; extensions stays raw JSON, null when absent, for later
 * typed decoding.
 */
package app.gmal.mop.mcd.order.v2.api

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
    val extensions: JsonElement? = null,
)
