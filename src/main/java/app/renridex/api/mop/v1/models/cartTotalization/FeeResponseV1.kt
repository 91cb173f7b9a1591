/*
 * Serializable fee result where only id is required; a missing amount decodes as zero.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
data class FeeResponseV1(
    val id: String,
    val amount: Long = 0,
    val name: String? = null,
    val image: String? = null
)
