/*
 * Path parameter names for pod routes; RestaurantId binds the "restaurantId" segment.
 */
package app.renridex.api.restaurant.v1.models

import app.mcdonalds.renridex.api.PathParameter

sealed class PodPathParamsV1(override val name: String) : PathParameter(name) {
    object RestaurantId : PodPathParamsV1("restaurantId")
}
