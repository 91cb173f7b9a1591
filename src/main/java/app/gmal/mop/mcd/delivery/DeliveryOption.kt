/*
 * Result of a delivery-option lookup: the serving restaurant id and the estimated delivery
 * minutes.
 */
package app.gmal.mop.mcd.delivery

public data class DeliveryOption(
    val restaurantId: Int,
    val estimatedDeliveryTime: Int
)
