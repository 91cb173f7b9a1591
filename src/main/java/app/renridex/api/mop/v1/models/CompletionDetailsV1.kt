/*
 * Serializable model that carries an optional completion reason, which is null when omitted.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class CompletionDetailsV1(
    val reason: String? = null
)
