/*
 * Serializable update payload in which isPreferred is required and nickName defaults to null.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.Serializable

@Serializable
data class UpdatablePaymentMethod(
    val nickName: String? = null,
    val isPreferred: Boolean
)
