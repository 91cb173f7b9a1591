/*
 * Describes one cart line for kotlinx serialization.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id property uses the serialized name "ID" rather than "id".
 */
@Serializable
data class CartItemV1(
    val reference: ItemReferenceV1,
    val quantity: Int,
    @SerialName("ID") val id: Long
)
