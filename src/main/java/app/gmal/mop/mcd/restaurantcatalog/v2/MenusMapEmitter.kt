/*
 * Sits between an untyped upstream flow and a typed menus collector, taking the data out of each
 * value and forwarding it.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse
import kotlinx.coroutines.flow.FlowCollector

class MenusMapEmitter(
    private val unsafeFlow: FlowCollector<RestaurantMenusResponse>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a Success throws ClassCastException, which ends the collection.
        val data = (value as Success<RestaurantMenusResponse>).data;
        unsafeFlow.emit(data);
    }
}
