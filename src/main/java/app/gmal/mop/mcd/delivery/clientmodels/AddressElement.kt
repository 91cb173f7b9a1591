/*
 * Serializable address part whose short and long names map to the snake_case keys short_name and
 * long_name, and every field is null when left out.
 */
package app.gmal.mop.mcd.delivery.clientmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressElement(
    @SerialName("short_name") val shortName: String? = null,
    @SerialName("long_name") val longName: String? = null,
    val types: List<String>? = null
)
