/*
 * Serializable deposit request whose reference, option and custom amount all default to null when
 * absent.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
data class DepositRequestV1(
    val reference: ReferenceV1? = null,
    val option: Int? = null,
    val customAmount: Long? = null
)
