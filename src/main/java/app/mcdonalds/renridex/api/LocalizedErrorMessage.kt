/*
 * Serializable pair of a locale and the error message text written for that locale.
 */
package app.mcdonalds.renridex.api

import kotlinx.serialization.Serializable

@Serializable
data class LocalizedErrorMessage(
    val locale: String,
    val message: String
)
