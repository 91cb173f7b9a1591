/*
 * Serializable body pairing a channel and cart with a restaurant ID, written as restaurantID.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidateCartRequest(
  val channel: String,
  @SerialName("restaurantID")
  val restaurantId: Int,
  val cart: Cart
)
