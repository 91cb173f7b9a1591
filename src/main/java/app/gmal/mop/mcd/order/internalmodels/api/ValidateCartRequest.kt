/*
 * Serializable cart request carrying delivery, channel, restaurant and cash-payment flag;
 * restaurantId maps to the JSON key restaurantID.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidateCartRequest(
    val channel: String,
    @SerialName("restaurantID")
    val restaurantId: Int,
    val cart: Cart,
    val delivery: Cart.Delivery,
    val isCashPayment: Boolean,
    val plexureCartID: String?,
)
