/*
 * Holds an optional nickname and a required preferred flag for serialization.
 */
package app.gmal.mop.mcd.wallet.clientmodels

import kotlinx.serialization.Serializable

/**
 * Decoding requires isPreferred, while a missing nickName becomes null.
 */
@Serializable
data class UpdatablePaymentMethod(
  val nickName: String? = null,
  val isPreferred: Boolean
)
