/*
 * Serializable donation response data: id is required, amount defaults to zero, and name and image
 * default to null.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
data class DonationResponseV1(
    val id: String,
    val amount: Long = 0,
    val name: String? = null,
    val image: String? = null
)
