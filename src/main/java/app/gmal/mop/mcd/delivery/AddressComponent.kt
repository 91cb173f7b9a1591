/*
 * Serializable address part with optional short and long names and type tags, read from snake_case
 * keys.
 */
package app.gmal.mop.mcd.delivery

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressComponent (
    @SerialName("short_name") val shortName: String? = null,
    @SerialName("long_name") val longName: String? = null,
    val types: List<String>? = null
)
