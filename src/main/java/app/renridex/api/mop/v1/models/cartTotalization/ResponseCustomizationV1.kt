/*
 * Serializable customization record; name and image fall back to null when absent, while id and
 * both option numbers are required.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
data class ResponseCustomizationV1(
    val id: Long,
    val name: String? = null,
    val image: String? = null,
    val selectedOption: Int,
    val defaultOption: Int
)
