/*
 * A serializable pairing of a Long id with an Int selectedOption.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
public data class RequestCustomizationV1(
    val id: Long,
    val selectedOption: Int,
)
