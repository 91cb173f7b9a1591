/*
 * Serializable address component read from the snake_case short_name and long_name keys; every
 * field defaults to null, so missing keys still decode.
 */
package app.gmal.mop.mcd.delivery

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressElement(
    @SerialName("short_name") val shortName: String? = null,
    @SerialName("long_name") val longName: String? = null,
    val types: List<String>? = null
)
