/*
 * Serializable discount request whose single optional reference defaults to null when absent.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
data class DiscountRequestV1(
    val reference: ReferenceV1? = null
)
