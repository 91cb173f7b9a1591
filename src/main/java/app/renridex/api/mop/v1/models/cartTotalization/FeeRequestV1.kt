/*
 * Serializable fee request whose three fields are all optional and decode to null when absent.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
data class FeeRequestV1(
    val reference: ReferenceV1? = null,
    val option: Int? = null,
    val customAmount: Long? = null
)
