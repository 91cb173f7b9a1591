/*
 * Closed set of singleton path parameters, each passing its literal name to PathParameter, so a
 * `when` over them can be exhaustive.
 */
package app.renridex.api.menubff.v1.models

import app.mcdonalds.renridex.api.PathParameter

sealed class MenuPathParamsV1(
    override val name: String,
) : PathParameter(name) {
    object Channel : MenuPathParamsV1("channel")
    object DaypartId : MenuPathParamsV1("daypartId")
    object ProductId : MenuPathParamsV1("productId")
    object RestaurantId : MenuPathParamsV1("restaurantId")
}
