/*
 * Holds one named tax with an integer rate and a long amount, serializable through
 * kotlinx.serialization.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
data class TaxV1(
  val name: String,
  val rate: Int,
  val amount: Long,
)
