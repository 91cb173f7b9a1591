/*
 * Serializable error body with a type, a domain, a list of error details and an optional localized
 * message.
 */
package app.mcdonalds.renridex.api

import kotlinx.serialization.Serializable

@Serializable
data class C3ErrorResponse(
    val type: String,
    val domain: String,
    val errors: List<C3ErrorDetails>,
    val localizedMessage: LocalizedErrorMessage? = null,
)
