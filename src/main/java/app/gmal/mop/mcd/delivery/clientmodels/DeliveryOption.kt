/*
 * Pairs a restaurant id with its estimated delivery time message, and neither may be omitted.
 */
package app.gmal.mop.mcd.delivery.clientmodels

data class DeliveryOption(
    val restaurantId: Int,
    val estimatedDeliveryTimeMessage: String
)
