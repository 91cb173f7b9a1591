/*
 * Holds a raw status code; its type is derived from the code when constructed and left out of
 * serialization.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ValidationStatus(
    val code: Int
) {
    @Transient
    val type = ValidationStatusType.fromStatusCode(code)
}
