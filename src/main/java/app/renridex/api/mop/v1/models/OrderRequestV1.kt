/*
 * Serializable request body that wraps exactly one cart under the key "cart".
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class OrderRequestV1(
    val cart: CartV1
)
