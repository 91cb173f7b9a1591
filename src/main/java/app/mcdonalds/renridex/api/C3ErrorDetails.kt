/*
 * Serializable error payload: reason and description are required, code and field default to null.
 */
package app.mcdonalds.renridex.api

import kotlinx.serialization.Serializable

@Serializable
data class C3ErrorDetails(
    val reason: String,
    val description: String,
    val code: String? = null,
    val field: String? = null
)
