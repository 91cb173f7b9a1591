/*
 * Serializable pair of a source string and an id, read from and written to the JSON key "ID".
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ItemReferenceV1(
    val source: String,
    @SerialName("ID") val id: String
)
