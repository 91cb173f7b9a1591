/*
 * Serializable discount result where applied has no default and must be present when decoding,
 * while amount defaults to zero.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
data class DiscountResponseV1(
    val name: String?= null,
    val image: String? = null,
    val applied: Boolean,
    val referenceV1: ReferenceV1? = null,
    val amount: Long = 0
)
