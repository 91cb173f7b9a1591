/*
 * Serializable cart that holds its lines as an ordered list of CartItemV1.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class CartV1(
    val items: List<CartItemV1>
)
